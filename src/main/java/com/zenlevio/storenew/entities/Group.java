/*
 * Gson data holder pairing a class name with a list of GroupDetails entries.
 */
package com.zenlevio.storenew.entities;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Group {

    private ArrayList<GroupDetails> newadded;

    public String getClassName() { return ClassName; }
    public void setClassName(String ClassName) { this.ClassName = ClassName; }
    @SerializedName("ClassName")
    private String ClassName;
    public ArrayList<GroupDetails> getNewadded() {
        return newadded;
    }
    public void setNewadded(ArrayList<GroupDetails> newadded) {
        this.newadded = newadded;
    }
}
