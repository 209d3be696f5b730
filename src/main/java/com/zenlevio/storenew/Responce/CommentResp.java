/*
 * Binds the JSON "Response" array to a list of Comments for Gson; the list is null until
 * deserialization or the setter assigns it.
 */
package com.zenlevio.storenew.Responce;

import com.google.gson.annotations.SerializedName;
import com.zenlevio.storenew.entities.Comments;

import java.util.ArrayList;

public class CommentResp extends APIResponse{
    @SerializedName("Response")
    private ArrayList<Comments> commentArraylist;

    public ArrayList<Comments> getCommentArraylist() {
        return commentArraylist;
    }

    public void setCommentArraylist(ArrayList<Comments> commentArraylist) {
        this.commentArraylist = commentArraylist;
    }
}
