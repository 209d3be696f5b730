/*
 * Reads the "Response" member as a plain String, exposed through getUserId and setUserId.
 */
package com.zenlevio.storenew.Responce;

import com.google.gson.annotations.SerializedName;

public class UserRegistrationResp extends APIResponse {
    @SerializedName("Response")
    private String UserId;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
