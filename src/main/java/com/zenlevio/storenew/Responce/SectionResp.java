/*
 * Binds one Section object from "Response"; the field is named bookItem, but its type is Section.
 */
package com.zenlevio.storenew.Responce;

import com.google.gson.annotations.SerializedName;
import com.zenlevio.storenew.entities.Section;

public class SectionResp extends APIResponse {
    @SerializedName("Response")
    private Section bookItem;

    public Section getBookItem() {
        return bookItem;
    }

    public void setBookItem(Section bookItem) {
        this.bookItem = bookItem;
    }
}
