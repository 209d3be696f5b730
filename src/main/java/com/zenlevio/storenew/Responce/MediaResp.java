package com.zenlevio.storenew.Responce;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The media file names of a book come from the "Response" array.
 */
public class MediaResp extends APIResponse {
    @SerializedName("Response")
    private ArrayList<String> files;

    public ArrayList<String> getFiles() {
        return files;
    }
}
