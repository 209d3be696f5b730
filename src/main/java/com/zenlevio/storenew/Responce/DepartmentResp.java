/*
 * Gson fills the Department list from the JSON "Response" array; the getter hands back the same
 * list instance, so edits made through it change this response.
 */
package com.zenlevio.storenew.Responce;

import com.google.gson.annotations.SerializedName;
import com.zenlevio.storenew.entities.Department;

import java.util.ArrayList;

public class DepartmentResp extends APIResponse {
    @SerializedName("Response")
    private ArrayList<Department> departmentArraylist;

    public ArrayList<Department> getDepartmentArraylist() {
        return departmentArraylist;
    }

    public void setDepartmentArraylist(ArrayList<Department> departmentArraylist) {
        this.departmentArraylist = departmentArraylist;
    }
}
