/*
 * Wraps a single BookMeta object rather than a list; Gson binds it from the JSON "Response"
 * member.
 */
package com.zenlevio.storenew.Responce;

import com.google.gson.annotations.SerializedName;
import com.zenlevio.storenew.entities.BookMeta;

public class BookMetaResp extends APIResponse {
    @SerializedName("Response")
    private BookMeta bookMeta;

    public BookMeta getBookMeta() {
        return bookMeta;
    }

    public void setBookMeta(BookMeta bookMeta) {
        this.bookMeta = bookMeta;
    }
}
