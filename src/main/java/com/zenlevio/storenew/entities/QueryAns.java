/*
 * Gson fills answerText from the JSON key Answer and keywordsText from Keywords, so the Java names
 * differ from the keys, and both fields stay null when their key is absent.
 */
package com.zenlevio.storenew.entities;

import com.google.gson.annotations.SerializedName;

public class QueryAns {

    @SerializedName("Answer")
    private String answerText;

    @SerializedName("Keywords")
    private String keywordsText;

    public void setKeywordsText(String keywordsText) {
        this.keywordsText = keywordsText;
    }
    public String getKeywordsText()
    {
        return keywordsText;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }
    public String getAnswerText()
    {
        return answerText;
    }
}
