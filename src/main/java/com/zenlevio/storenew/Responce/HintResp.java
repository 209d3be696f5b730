/*
 * Carries a list of Hint entries bound by Gson from the "Response" key; an empty JSON array gives
 * an empty list, while a missing key leaves null.
 */
package com.zenlevio.storenew.Responce;

import com.google.gson.annotations.SerializedName;
import com.zenlevio.storenew.entities.Hint;

import java.util.ArrayList;

public class HintResp extends APIResponse {
    @SerializedName("Response")
    private ArrayList<Hint> hintArraylist;

    public ArrayList<Hint> getHintArraylist() {
        return hintArraylist;
    }

    public void setHintArraylist(ArrayList<Hint> hintArraylist) {
        this.hintArraylist = hintArraylist;
    }
}
