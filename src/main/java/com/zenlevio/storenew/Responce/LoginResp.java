/*
 * Shares its simple name with the entities LoginResp, so the payload type is written fully
 * qualified; Gson binds that entity from the "Response" member.
 */
package com.zenlevio.storenew.Responce;

import com.google.gson.annotations.SerializedName;

public class LoginResp extends APIResponse {



    @SerializedName("Response")
    private com.zenlevio.storenew.entities.LoginResp userresp;

    public com.zenlevio.storenew.entities.LoginResp getUserresp() {
        return userresp;
    }

    public void setUserresp(com.zenlevio.storenew.entities.LoginResp userresp) {
        this.userresp = userresp;
    }

}
