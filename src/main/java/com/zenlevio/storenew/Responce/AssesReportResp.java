/*
 * Holds the list of AssesReport entries that Gson maps from the JSON key "Response", alongside any
 * fields APIResponse itself carries.
 */
package com.zenlevio.storenew.Responce;

import com.google.gson.annotations.SerializedName;
import com.zenlevio.storenew.entities.AssesReport;

import java.util.ArrayList;

public class AssesReportResp extends APIResponse {
    /**
     * The field stays null when the reply has no Response key, so check it before iterating.
     */
    @SerializedName("Response")
    private ArrayList<AssesReport> assesreportArrayList;

    public ArrayList<AssesReport> getAssesreportArrayList() {
        return assesreportArrayList;
    }

    public void setAssesreportArrayList(ArrayList<AssesReport> assesreportArrayList) {
        this.assesreportArrayList = assesreportArrayList;
    }

}
