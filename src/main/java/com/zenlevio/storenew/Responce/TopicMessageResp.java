/*
 * Collects the TopicMessage entries that Gson reads from the "Response" array into one list, which
 * stays null when the reply has no such key.
 */
package com.zenlevio.storenew.Responce;

import com.google.gson.annotations.SerializedName;
import com.zenlevio.storenew.entities.TopicMessage;

import java.util.ArrayList;

public class TopicMessageResp extends APIResponse {
    @SerializedName("Response")
    private ArrayList<TopicMessage> topicMessageArrayList;

    public ArrayList<TopicMessage> getTopicMessageArrayList() {
        return topicMessageArrayList;
    }

    public void setTopicMessageArrayList(ArrayList<TopicMessage> topicMessageArrayList) {
        this.topicMessageArrayList = topicMessageArrayList;
    }
}
