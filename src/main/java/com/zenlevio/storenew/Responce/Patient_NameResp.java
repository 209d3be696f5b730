/*
 * Wraps the Patient_Name list that Gson reads from the JSON "Response" array, leaving it null when
 * the key is missing and empty when the array has no items.
 */
package com.zenlevio.storenew.Responce;

import com.google.gson.annotations.SerializedName;
import com.zenlevio.storenew.entities.Patient_Name;

import java.util.ArrayList;

public class Patient_NameResp extends APIResponse {
    @SerializedName("Response")
    private ArrayList<Patient_Name> patient_namesArraylist;

    public ArrayList<Patient_Name> getPatient_namesArraylist() {
        return patient_namesArraylist;
    }

    public void setPatient_namesArraylist(ArrayList<Patient_Name> patient_namesArraylist) {
        this.patient_namesArraylist = patient_namesArraylist;
    }
}
