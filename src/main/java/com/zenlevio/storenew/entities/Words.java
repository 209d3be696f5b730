/*
 * Holds one word record read from or written to JSON by Gson, with every value, the id and
 * occurrence count included, kept as a String behind plain getters and setters.
 */
package com.zenlevio.storenew.entities;

import com.google.gson.annotations.SerializedName;

public class Words {
    /**
     * The annotation pins each JSON key to the name shown, so renaming a field does not change the
     * JSON format.
     */
    @SerializedName("Wordid")
    private String Wordid;
    @SerializedName("Word")
    private String Word;
    /**
     * Stored as text, so a caller needing a number must parse it.
     */
    @SerializedName("CountWordOccurance")
    private String CountWordOccurance;
    @SerializedName("WordStatus")
    private String WordStatus;

    public String getWordid() {
        return Wordid;
    }

    public void setWordid(String wordid) {
        Wordid = wordid;
    }

    public String getWord() {
        return Word;
    }

    public void setWord(String word) {
        this.Word = word;
    }

    public String getCountWordOccurance() {
        return CountWordOccurance;
    }

    public void setCountWordOccurance(String countWordOccurance) {
        CountWordOccurance = countWordOccurance;
    }

    public String getWordStatus() {
        return WordStatus;
    }

    public void setWordStatus(String wordStatus) {
        WordStatus = wordStatus;
    }
}
