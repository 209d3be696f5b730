/*
 * Gson data holder for one assessment question. It carries the question number, the path of its
 * file, the answer choices and the right answer. It also holds the topic, key concept, question
 * set and paper identifiers. Each field is bound to a JSON key of the same name through
 * @SerializedName. All values, numeric ones included, are kept as strings, so callers must parse
 * them if they need numbers.
 */
package com.zenlevio.storenew.entities;

import com.google.gson.annotations.SerializedName;

public class AssesmentQues {

    public String getQuestion_No() { return Question_No; }
    public void setQuestion_No(String Question_No) { this.Question_No = Question_No; }
    @SerializedName("Question_No")
    private String Question_No;

    public String getFile_Path() { return File_Path; }
    public void setFile_Path(String File_Path) { this.File_Path = File_Path; }
    @SerializedName("File_Path")
    private String File_Path;

    public String getAnswer_Choise() { return Answer_Choise; }
    public void setAnswer_Choise(String Answer_Choise) { this.Answer_Choise = Answer_Choise; }
    @SerializedName("Answer_Choise")
    private String Answer_Choise;

    public String getRight_Answer() { return Right_Answer; }
    public void setRight_Answer(String Right_Answer) { this.Right_Answer = Right_Answer; }
    @SerializedName("Right_Answer")
    private String Right_Answer;

    public String getTopicID() { return TopicID; }
    public void setTopicID(String TopicID) { this.TopicID = TopicID; }
    @SerializedName("TopicID")
    private String TopicID;

    public String getQuestionSet() { return QuestionSet; }
    public void setQuestionSet(String QuestionSet) { this.QuestionSet = QuestionSet; }
    @SerializedName("QuestionSet")
    private String QuestionSet;

    public String getKeyConceptId() { return KeyConceptId; }
    public void setKeyConceptId(String KeyConceptId) { this.KeyConceptId = KeyConceptId; }
    @SerializedName("KeyConceptId")
    private String KeyConceptId;

    public String getSetName() { return SetName; }
    public void setSetName(String SetName) { this.SetName = SetName; }
    @SerializedName("SetName")
    private String SetName;

    public String getPapersetId() { return PapersetId; }
    public void setPapersetId(String PapersetId) { this.PapersetId = PapersetId; }
    @SerializedName("PapersetId")
    private String PapersetId;

    public String getPaperCode() { return PaperCode; }
    public void setPaperCode(String PaperCode) { this.PaperCode = PaperCode; }
    @SerializedName("PaperCode")
    private String PaperCode;

}
