package com.zenlevio.storenew.entities;

/**
 * One row of the recent-view or bookmark tables: the row id and the book id.
 */
public class Recent {
    private Integer id;
    private Integer bookId;

    public Recent(Integer id, Integer bookId) {
        this.id = id;
        this.bookId = bookId;
    }

    public Integer getBookId() {
        return bookId;
    }
}
