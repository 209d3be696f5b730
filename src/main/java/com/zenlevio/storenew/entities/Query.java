/*
 * Holds one message or question row that Gson decodes, with each field filled from the key in its
 * @SerializedName and read or written through its own getter and setter. All eight fields are
 * Strings, including counts, statuses and IDs, so callers parse them as needed and get null for
 * any key the reply leaves out.
 */
package com.zenlevio.storenew.entities;

import com.google.gson.annotations.SerializedName;

public class Query {

    @SerializedName("Name")
    private String Name;

    @SerializedName("DatabaseExistanceStatus")
    private String DatabaseExistanceStatus;

    @SerializedName("CountReadStatus")
    private String CountReadStatus;

    @SerializedName("MessageID")
    private String MessageID;

    @SerializedName("Messagetext")
    private String Messagetext;

    @SerializedName("ReadStatus")
    private String ReadStatus;

    public String getMessagetext()
    {
        return Messagetext;
    }
    public void setMessagetext(String Messagetext)
    {
        this.Messagetext = Messagetext;
    }


    /**
     * ParentMessageId holds text like MessageID, so comparing the two needs equals rather than ==.
     */
    @SerializedName("ParentMessageId")
    private String ParentMessageId;

    public String getParentMessageId()
    {
        return ParentMessageId;
    }
    public void setParentMessageId(String ParentMessageId)
    {
        this.ParentMessageId = ParentMessageId;
    }
    public String getName()
    {
        return Name;
    }
    public void setName(String Name)
    {
        this.Name = Name;
    }
    public String getMessageID()
    {
        return MessageID;
    }
    public void setMessageID(String MessageID)
    {
        this.MessageID = MessageID;
    }
    public String getReadStatus()
    {
        return ReadStatus;
    }
    public void setReadStatus(String ReadStatus)
    {
        this.ReadStatus = ReadStatus;
    }
    public String getCountReadStatus()
    {
        return CountReadStatus;
    }
    public void setCountReadStatus(String CountReadStatus)
    {
        this.CountReadStatus = CountReadStatus;
    }

    /**
     * QuestionNo and DatabaseAnswer are declared at the end of the class. Java lets these
     * accessors use them before that point, and Gson maps them just like the fields above.
     */
    public String getQuestionNo()
    {
        return QuestionNo;
    }
    public void setQuestionNo(String QuestionNo)
    {
        this.QuestionNo = QuestionNo;
    }

    public String getDatabaseExistanceStatus()
    {
        return DatabaseExistanceStatus;
    }
    public void setDatabaseExistanceStatus(String DatabaseExistanceStatus)
    {
        this.DatabaseExistanceStatus = DatabaseExistanceStatus;
    }
    public String getDatabaseAnswer()
    {
        return DatabaseAnswer;
    }
    public void setDatabaseAnswer(String DatabaseAnswer)
    {
        this.DatabaseAnswer = DatabaseAnswer;
    }

    @SerializedName("QuestionNo")
    private String QuestionNo;


    @SerializedName("DatabaseAnswer")
    private String DatabaseAnswer;
}
