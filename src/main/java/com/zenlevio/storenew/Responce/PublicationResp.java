/*
 * Reads the "Response" member as an array of Publication objects; PubItemResp uses the same key
 * for a single Publication, so the two cannot parse the same reply.
 */
package com.zenlevio.storenew.Responce;

import com.google.gson.annotations.SerializedName;
import com.zenlevio.storenew.entities.Publication;

import java.util.ArrayList;

public class PublicationResp extends APIResponse {
    @SerializedName("Response")
    private ArrayList<Publication> publicationArrayList;

    public ArrayList<Publication> getPublicationArrayList() {
        return publicationArrayList;
    }

    public void setPublicationArrayList(ArrayList<Publication> publicationArrayList) {
        this.publicationArrayList = publicationArrayList;
    }
}
