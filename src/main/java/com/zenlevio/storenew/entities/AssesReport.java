/*
 * Gson data holder for one assessment result line, pairing a question's serial number with its
 * right-or-wrong mark, both kept as strings.
 */
package com.zenlevio.storenew.entities;

import com.google.gson.annotations.SerializedName;

public class AssesReport {
    public String getQuestionSerialNo() { return QuestionSerialNo; }
    public void setQuestionSerialNo(String QuestionSerialNo) { this.QuestionSerialNo = QuestionSerialNo; }
    @SerializedName("QuestionSerialNo")
    private String QuestionSerialNo;

    public String getRight_Wrong() { return Right_Wrong; }
    public void setRight_Wrong(String Right_Wrong) { this.Right_Wrong = Right_Wrong; }
    @SerializedName("Right_Wrong")
    private String Right_Wrong;

}
