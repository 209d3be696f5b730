package com.zenlevio.storenew.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one hospital department (a group).
 */
public class Department {
    @SerializedName("GroupId")
    private String GroupId;
    @SerializedName("GroupName")
    private String GroupName;

    public String getGroupId() {
        return GroupId;
    }

    public String getGroupName() {
        return GroupName;
    }
}
