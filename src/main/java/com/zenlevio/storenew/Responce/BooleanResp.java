/*
 * Reads the "Response" member as a boxed Boolean, so getIsTrue returns null when that key is
 * absent.
 */
package com.zenlevio.storenew.Responce;

import com.google.gson.annotations.SerializedName;

public class BooleanResp extends APIResponse {
    @SerializedName("Response")
    private Boolean IsTrue;

    public Boolean getIsTrue() {
        return IsTrue;
    }

    public void setIsTrue(Boolean isTrue) {
        IsTrue = isTrue;
    }
}
