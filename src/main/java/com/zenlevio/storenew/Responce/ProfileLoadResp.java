/*
 * Maps the "Response" member to one User object, giving the profile payload next to any fields
 * inherited from APIResponse.
 */
package com.zenlevio.storenew.Responce;

import com.google.gson.annotations.SerializedName;
import com.zenlevio.storenew.entities.User;

public class ProfileLoadResp extends APIResponse {

    @SerializedName("Response")
    private User userprofile;

    public User getUserprofile() {
        return userprofile;
    }

    public void setUserprofile(User userprofile) {
        this.userprofile = userprofile;
    }
}
