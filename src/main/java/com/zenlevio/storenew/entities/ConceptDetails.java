/*
 * Gson data holder for a concept within a book. It holds the book and concept ids, the concept
 * name and its section index. It also carries three activity totals: done by the current user,
 * comments over five days, and all comments to date. Every value is stored as a string, counts
 * included.
 */
package com.zenlevio.storenew.entities;

import com.google.gson.annotations.SerializedName;

public class ConceptDetails {

    public String getBookId() {
        return BookId;
    }

    public void setBookId(String BookId) {
        this.BookId = BookId;
    }

    @SerializedName("BookId")
    private String BookId;

    public String getConceptId() {
        return ConceptId;
    }

    public void setConceptId(String ConceptId) {
        this.ConceptId = ConceptId;
    }

    @SerializedName("ConceptId")
    private String ConceptId;

    public String getConceptName() {
        return ConceptName;
    }

    public void setConceptName(String ConceptName) { this.ConceptName = ConceptName; }

    @SerializedName("ConceptName")
    private String ConceptName;

    public String getSectionIndex() {
        return SectionIndex;
    }

    public void setSectionIndex(String SectionIndex) { this.SectionIndex = SectionIndex; }

    @SerializedName("SectionIndex")
    private String SectionIndex;


    public String getTotalDoneByMe() {
        return TotalDoneByMe;
    }

    public void setTotalDoneByMe(String TotalDoneByMe) { this.TotalDoneByMe = TotalDoneByMe; }

    @SerializedName("TotalDoneByMe")
    private String TotalDoneByMe;

    public String getTotalCommentFiveDays() {
        return TotalCommentFiveDays;
    }

    public void setTotalCommentFiveDays(String TotalCommentFiveDays) { this.TotalCommentFiveDays = TotalCommentFiveDays; }

    @SerializedName("TotalCommentFiveDays")
    private String TotalCommentFiveDays;

    public String getTotalTillDate() {
        return TotalTillDate;
    }

    public void setTotalTillDate(String TotalTillDate) { this.TotalTillDate = TotalTillDate; }

    @SerializedName("TotalTillDate")
    private String TotalTillDate;

}
