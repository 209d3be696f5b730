/*
 * Gson data holder for a discussion topic heading. It holds the topic id and name, its subject and
 * book, its creation date and its total comment count. The date and the count are kept as strings
 * exactly as the server sends them.
 */
package com.zenlevio.storenew.entities;

import com.google.gson.annotations.SerializedName;

public class Heading {

    public String getTopicId() {
        return TopicId;
    }

    public void setTopicId(String TopicId) {
        this.TopicId = TopicId;
    }

    @SerializedName("TopicId")
    private String TopicId;

    public String getTopicName() {
        return TopicName;
    }

    public void setTopicName(String TopicName) {
        this.TopicName = TopicName;
    }

    @SerializedName("TopicName")
    private String TopicName;


    public String getSubject() {
        return Subject;
    }

    public void setSubject(String Subject) { this.Subject = Subject; }

    @SerializedName("Subject")
    private String Subject;

    public String getCreateddate() {
        return Createddate;
    }

    public void setCreateddate(String Createddate) { this.Createddate = Createddate; }

    @SerializedName("Createddate")
    private String Createddate;

    public String getBookName() {
        return BookName;
    }

    public void setBookName(String BookName) { this.BookName = BookName; }

    @SerializedName("BookName")
    private String BookName;

    public String getTotalComment() {
        return TotalComment;
    }

    public void setTotalComment(String TotalComment) { this.TotalComment = TotalComment; }

    @SerializedName("TotalComment")
    private String TotalComment;

}
