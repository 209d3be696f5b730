/*
 * Gson data holder for one user comment. It holds the commenter's id and full name, the comment
 * text, and the question, category and subject it refers to.
 */
package com.zenlevio.storenew.entities;

import com.google.gson.annotations.SerializedName;

public class Comments{
    public String getUserid() {
        return Userid;
    }

    public void setUserid(String Userid) {
        this.Userid = Userid;
    }

    @SerializedName("Userid")
    private String Userid;

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    @SerializedName("Comment")
    private String Comment;


    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }

    /**
     * Bound to the JSON key udUserfullname rather than the field name.
     */
    @SerializedName("udUserfullname")
    private String Username;

    public String getQuestionNo() { return QuestionNo; }
    public void setQuestionNo(String QuestionNo) { this.QuestionNo = QuestionNo; }
    /**
     * The JSON key is Questionno, with a lowercase n, which differs from the field's spelling.
     */
    @SerializedName("Questionno")
    private String QuestionNo;

    public void setCategory(String Category) { this.Category = Category; }
    public String getCategory() { return Category; }
    @SerializedName("Category")
    private String Category;

    public void setSubject(String Subject) { this.Subject = Subject; }
    public String getSubject() { return Subject; }
    @SerializedName("Subject")
    private String Subject;

}
