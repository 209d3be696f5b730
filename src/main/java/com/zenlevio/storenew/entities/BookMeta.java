/*
 * Gson data holder for a book's metadata: its id and raw metadata string, plus a local download
 * flag.
 */
package com.zenlevio.storenew.entities;

import com.google.gson.annotations.SerializedName;

public class BookMeta {

    private boolean  IsDownload;
    public String getMetaData() {
        return MetaData;
    }

    public void setMetaData(String MetaData) {
        this.MetaData = MetaData;
    }

    /**
     * Filled from the JSON key mddata rather than the field name.
     */
    @SerializedName("mddata")
    private String MetaData;

    public BookMeta()
    {}
    public BookMeta(Integer LiveId,String MetaData,boolean IsDwnl)
    {
        this.LiveId=LiveId;
        this.MetaData=MetaData;
        this.IsDownload=IsDwnl;
    }
    //region Getter and Setter
    public boolean isDownload() {
        return IsDownload;
    }

    public void setIsDownload(boolean isDownload) {
        IsDownload = isDownload;
    }

    public Integer getLiveid() {
        return LiveId;
    }

    public void setLiveid(Integer liveid) {
        LiveId = liveid;
    }
    /**
     * Filled from the JSON key mdid.
     */
    @SerializedName("mdid")
    private Integer LiveId;
    //endregion

}
