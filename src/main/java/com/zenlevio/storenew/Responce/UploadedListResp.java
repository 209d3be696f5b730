/*
 * Carries a list of UploadedList items bound from the JSON "Response" array, where each array
 * element maps to one UploadedList entity.
 */
package com.zenlevio.storenew.Responce;

import com.google.gson.annotations.SerializedName;
import com.zenlevio.storenew.entities.UploadedList;

import java.util.ArrayList;

public class UploadedListResp extends APIResponse {
    @SerializedName("Response")
    private ArrayList<UploadedList> uploadedArraylist;

    public ArrayList<UploadedList> getUploadedArraylist() {
        return uploadedArraylist;
    }

    public void setUploadedArraylist(ArrayList<UploadedList> uploadedArraylist) {
        this.uploadedArraylist = uploadedArraylist;
    }
}
