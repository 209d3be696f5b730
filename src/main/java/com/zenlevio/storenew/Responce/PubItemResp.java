/*
 * Holds a single Publication bound from "Response", unlike PublicationResp, which reads that key
 * as a list of them.
 */
package com.zenlevio.storenew.Responce;

import com.google.gson.annotations.SerializedName;
import com.zenlevio.storenew.entities.Publication;

public class PubItemResp extends APIResponse {
    @SerializedName("Response")
    private Publication bookItem;

    public Publication getBookItem() {
        return bookItem;
    }

    public void setBookItem(Publication bookItem) {
        this.bookItem = bookItem;
    }
}
