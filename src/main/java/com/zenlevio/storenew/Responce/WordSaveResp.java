package com.zenlevio.storenew.Responce;

import com.google.gson.annotations.SerializedName;

/**
 * "Response" holds one String. It is null if the key is absent.
 */
public class WordSaveResp extends APIResponse {
    @SerializedName("Response")
    private String response;

    public String getResponse() {
        return response;
    }
}
