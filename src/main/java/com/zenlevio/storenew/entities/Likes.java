/*
 * Gson fills both String fields from the keys Lstatus and TotalLike, so TotalLike is a count kept
 * as text, and either field is null when its key is absent.
 */
package com.zenlevio.storenew.entities;

import com.google.gson.annotations.SerializedName;

public class Likes {

    @SerializedName("Lstatus")
    private String Lstatus;
    @SerializedName("TotalLike")
    private String TotalLike;
    public String getLstatus()
    {
        return Lstatus;
    }
    public void setLstatus(String Lstatus)
    {
        this.Lstatus = Lstatus;
    }
    public String getTotalLike()
    {
        return TotalLike;
    }
    public void setTotalLike(String TotalLike)
    {
        this.TotalLike = TotalLike;
    }

}
