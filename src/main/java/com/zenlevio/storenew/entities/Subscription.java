/*
 * Holds one subscription record through plain getters and setters. It has no @SerializedName, so
 * any Gson decoding matches JSON keys to the field names exactly, and StartDate and EndDate stay
 * unparsed text.
 */
package com.zenlevio.storenew.entities;

public class Subscription {
    private Integer SubId;
    private String Publication;
    private String Isbn;
    private String StartDate;
    private String EndDate;

    public Integer getSubId() {
        return SubId;
    }
    public void setSubId(Integer id) {
        this.SubId = id;
    }

    public String getPublication() {return Publication;
    }
    public void setPublication(String pubName) {this.Publication = pubName;
    }

    public String getIsbn() {return Isbn;
    }
    public void setIsbn(String isbn) {this.Isbn = isbn;
    }

    public String getStartDate() {
        return StartDate;
    }
    public void setStartDate(String startDate) {
        this.StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }
    public void setEndDate(String endDate) {
        this.EndDate = endDate;
    }

}
