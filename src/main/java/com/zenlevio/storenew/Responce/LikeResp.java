/*
 * Gson turns the "Response" JSON array into this list of Likes; the getter and setter expose that
 * one field with no copying or checks.
 */
package com.zenlevio.storenew.Responce;

import com.google.gson.annotations.SerializedName;
import com.zenlevio.storenew.entities.Likes;

import java.util.ArrayList;

public class LikeResp extends APIResponse{
    @SerializedName("Response")
    private ArrayList<Likes> likeArrayList;

    public ArrayList<Likes> getLikeArrayList() {
        return likeArrayList;
    }

    public void setLikeArrayList(ArrayList<Likes> likeArrayList) {
        this.likeArrayList = likeArrayList;
    }
}
