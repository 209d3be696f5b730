/*
 * Carries the AssesmentQues list that Gson fills from the JSON "Response" member, on top of the
 * members inherited from APIResponse.
 */
package com.zenlevio.storenew.Responce;

import com.google.gson.annotations.SerializedName;
import com.zenlevio.storenew.entities.AssesmentQues;

import java.util.ArrayList;

public class AssesmentQuesResp extends APIResponse {

    /**
     * The getter and setter share this one list reference without copying it.
     */
    @SerializedName("Response")
    private ArrayList<AssesmentQues> assesmentQuesArrayList;

    public ArrayList<AssesmentQues> getAssesmentQuesArrayList() {
        return assesmentQuesArrayList;
    }

    public void setAssesmentQuesArrayList(ArrayList<AssesmentQues> assesmentQuesArrayList) {
        this.assesmentQuesArrayList = assesmentQuesArrayList;
    }
}
