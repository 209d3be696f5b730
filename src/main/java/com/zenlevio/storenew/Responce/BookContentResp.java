/*
 * Maps the "Response" JSON member to a list of Integer values, so Gson reads each array element as
 * a number.
 */
package com.zenlevio.storenew.Responce;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BookContentResp extends APIResponse {
    @SerializedName("Response")
    private ArrayList<Integer> bookItems;

    public ArrayList<Integer> getBookItems() {
        return bookItems;
    }

    public void setBookItems(ArrayList<Integer> bookItems) {
        this.bookItems = bookItems;
    }
}
