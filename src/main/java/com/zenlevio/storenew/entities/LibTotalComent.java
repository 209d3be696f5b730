/*
 * Holds one record that Gson decodes, with each @SerializedName key from the JSON filling the
 * field of the same name. Every value is kept as a String, counts included, so callers must parse
 * numbers themselves, and a key missing from the reply leaves its field null.
 */
package com.zenlevio.storenew.entities;

import com.google.gson.annotations.SerializedName;

public class LibTotalComent {

    @SerializedName("BookId")
    private String BookId;
    @SerializedName("TotalDoneInFiveDays")
    private String TotalDoneInFiveDays;
    @SerializedName("TotalDoneByMe")
    private String TotalDoneByMe;


    /**
     * TotalTillDate is text like the other counts and stays null when the JSON omits it.
     */
    @SerializedName("TotalTillDate")
    private String TotalTillDate;

    public String getBookId()
    {
        return BookId;
    }
    public void setBookId(String BookId)
    {
        this.BookId = BookId;
    }
    public String getTotalDoneByMe()
    {
        return TotalDoneByMe;
    }
    public void setTotalDoneByMe(String TotalDoneByMe)
    {
        this.TotalDoneByMe = TotalDoneByMe;
    }
    public String getTotalDoneInFiveDays()
    {
        return TotalDoneInFiveDays;
    }
    public void setTotalDoneInFiveDays(String TotalDoneInFiveDays)
    {
        this.TotalDoneInFiveDays = TotalDoneInFiveDays;
    }
    public String getTotalTillDate()
    {
        return TotalTillDate;
    }
    public void setTotalTillDate(String TotalTillDate)
    {
        this.TotalTillDate = TotalTillDate;
    }

}
