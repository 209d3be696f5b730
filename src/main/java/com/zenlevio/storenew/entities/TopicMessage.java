/*
 * Holds one comment or message entry that Gson decodes, with each of its thirteen String fields
 * filled from the key in its @SerializedName and read or written through a single getter and
 * setter. Nothing is parsed or checked: the send date, message type and category remain raw text,
 * and any key the JSON omits leaves its field null.
 */
package com.zenlevio.storenew.entities;

import com.google.gson.annotations.SerializedName;

public class TopicMessage {


    /**
     * PatientName and udUserfullname come from separate keys and are stored apart, and neither
     * getter falls back to the other when one is null.
     */
    @SerializedName("PatientName")
    private String PatientName;

    /**
     * Gson matches keys case-sensitively, so these names must keep their exact capitals. Userid,
     * udContact, udUserEmail and udUserfullname differ in case from similar keys in other entities
     * here, such as UdContact and UdUserEmail.
     */
    @SerializedName("Userid")
    private String Userid;
    @SerializedName("udContact")
    private String udContact;
    @SerializedName("udUserEmail")
    private String udUserEmail;
    @SerializedName("udUserfullname")
    private String udUserfullname;

    /**
     * CommentId is text, so comparing IDs needs equals, not ==.
     */
    @SerializedName("CommentId")
    private String CommentId;

    @SerializedName("Gender")
    private String Gender;

    @SerializedName("Imagepath")
    private String Imagepath;
    @SerializedName("TypeofMessage")
    private String TypeofMessage;
    @SerializedName("GroupName")
    private String GroupName;
    @SerializedName("Category")
    private String Category;
    /**
     * Senddate is kept exactly as sent, so any sorting on it would compare text unless the caller
     * parses it first.
     */
    @SerializedName("Senddate")
    private String Senddate;
    @SerializedName("Comment")
    private String Comment;

    public String getSenddate()
    {
        return Senddate;
    }
    public void setSenddate(String Senddate)
    {
        this.Senddate = Senddate;
    }

    public String getComment()
    {
        return Comment;
    }
    public void setComment(String Comment)
    {
        this.Comment = Comment;
    }

    public String getUserid()
    {
        return Userid;
    }
    public void setUserid(String Userid)
    {
        this.Userid = Userid;
    }

    public String getUdUserfullname()
    {
        return udUserfullname;
    }
    public void setUdUserfullname(String udUserfullname)
    {
        this.udUserfullname = udUserfullname;
    }
    public String getCategory()
    {
        return Category;
    }
    public void setCategory(String Category)
    {
        this.Category = Category;
    }

    public String getGroupName()
    {
        return GroupName;
    }
    public void setGroupName(String GroupName)
    {
        this.GroupName = GroupName;
    }

    public String getTypeofMessage()
    {
        return TypeofMessage;
    }
    public void setTypeofMessage(String TypeofMessage)
    {
        this.TypeofMessage = TypeofMessage;
    }
    public String getImagepath()
    {
        return Imagepath;
    }
    public void setImagepath(String Imagepath)
    {
        this.Imagepath = Imagepath;
    }
    public String getCommentId()
    {
        return CommentId;
    }
    public void setCommentId(String CommentId)
    {
        this.CommentId = CommentId;
    }

    public String getGender()
    {
        return Gender;
    }
    public void setGender(String Gender)
    {
        this.Gender = Gender;
    }

    public String getUdUserEmail()
    {
        return udUserEmail;
    }
    public void setUdUserEmail(String udUserEmail)
    {
        this.udUserEmail = udUserEmail;
    }
    public String getUdContact()
    {
        return udContact;
    }
    public void setUdContact(String udContact)
    {
        this.udContact = udContact;
    }
    public String getPatientName()
    {
        return PatientName;
    }
    public void setPatientName(String PatientName)
    {
        this.PatientName = PatientName;
    }
}
