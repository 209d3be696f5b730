/*
 * Maps the JSON "Response" array to a list of Words entries; the getter returns the stored list
 * itself rather than a copy.
 */
package com.zenlevio.storenew.Responce;

import com.google.gson.annotations.SerializedName;
import com.zenlevio.storenew.entities.Words;

import java.util.ArrayList;

public class WordResp extends APIResponse {
    @SerializedName("Response")
    private ArrayList<Words> wordArraylist;

    public ArrayList<Words> getWordArraylist() {
        return wordArraylist;
    }

    public void setWordArraylist(ArrayList<Words> wordArraylist) {
        this.wordArraylist = wordArraylist;
    }
}
