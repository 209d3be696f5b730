/*
 * Holds the ConceptDetails list that Gson reads from the "Response" member; check
 * getConceptDetailsArrayList for null, since a reply without that key leaves the field unset.
 */
package com.zenlevio.storenew.Responce;

import com.google.gson.annotations.SerializedName;
import com.zenlevio.storenew.entities.ConceptDetails;

import java.util.ArrayList;

public class ConceptResp extends APIResponse {
    @SerializedName("Response")
    private ArrayList<ConceptDetails> conceptDetailsArrayList;

    public ArrayList<ConceptDetails> getConceptDetailsArrayList() {
        return conceptDetailsArrayList;
    }

    public void setConceptDetailsArrayList(ArrayList<ConceptDetails> conceptDetailsArrayList) {
        this.conceptDetailsArrayList = conceptDetailsArrayList;
    }
}
