/*
 * Holds one message entry that Gson decodes, with each String field taken from the key in its
 * @SerializedName and reached through its getter and setter. Dates and statuses stay as the raw
 * text of the reply, and a key missing from the JSON leaves its field null.
 */
package com.zenlevio.storenew.entities;

import com.google.gson.annotations.SerializedName;

public class QuerySub {

    @SerializedName("UdUserFullName")
    private String UdUserFullName;

    @SerializedName("SentDate")
    private String SentDate;

    @SerializedName("ReadStatus")
    private String ReadStatus;

    @SerializedName("BubbleStatus")
    private String BubbleStatus;
    @SerializedName("MessageText")
    private String MessageText;

    public String getMessageText()
    {
        return MessageText;
    }
    public void setMessageText(String MessageText)
    {
        this.MessageText = MessageText;
    }

    public String getSentDate()
    {
        return SentDate;
    }
    public void setSentDate(String SentDate)
    {
        this.SentDate = SentDate;
    }
    public String getUdUserFullName()
    {
        return UdUserFullName;
    }
    public void setUdUserFullName(String UdUserFullName)
    {
        this.UdUserFullName = UdUserFullName;
    }
    @SerializedName("Meesageid")
    private String Meesageid;
    public String getMeesageid()
    {
        return Meesageid;
    }
    public void setMeesageid(String Meesageid)
    {
        this.Meesageid = Meesageid;
    }

    public String getReadStatus()
    {
        return ReadStatus;
    }
    public void setReadStatus(String ReadStatus)
    {
        this.ReadStatus = ReadStatus;
    }
    public String getBubbleStatus()
    {
        return BubbleStatus;
    }
    public void setBubbleStatus(String BubbleStatus)
    {
        this.BubbleStatus = BubbleStatus;
    }

}
