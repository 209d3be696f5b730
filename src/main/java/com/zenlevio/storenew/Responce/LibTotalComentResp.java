/*
 * Holds the LibTotalComent list that Gson reads from the JSON "Response" member.
 */
package com.zenlevio.storenew.Responce;

import com.google.gson.annotations.SerializedName;
import com.zenlevio.storenew.entities.LibTotalComent;

import java.util.ArrayList;

public class LibTotalComentResp extends APIResponse {
    /**
     * The annotation maps the capitalised JSON key onto this differently named field, so renaming
     * the field is harmless but changing the string stops it being filled.
     */
    @SerializedName("Response")
    private ArrayList<LibTotalComent> libTotalComentArrayList;

    public ArrayList<LibTotalComent> getLibTotalComentArrayList() {
        return libTotalComentArrayList;
    }

    public void setLibTotalComentArrayList(ArrayList<LibTotalComent> libTotalComentArrayList) {
        this.libTotalComentArrayList = libTotalComentArrayList;
    }
}
