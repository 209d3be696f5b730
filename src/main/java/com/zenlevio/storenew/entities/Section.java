/*
 * Represents one section, which is either decoded by Gson from the sec-prefixed keys or built with
 * a constructor. Liveid takes secId and PubId takes secPublicationId, so the Java names and the
 * keys differ.
 */
package com.zenlevio.storenew.entities;

import com.google.gson.annotations.SerializedName;

public class Section {

    @SerializedName("secId")
    private Integer Liveid;

    public Integer getLiveid() {
        return Liveid;
    }
    public void setLiveid(Integer LiveId) {
        this.Liveid = LiveId;
    }

    @SerializedName("secContent")
    private String Content;
    public String getContent() {
        return Content;
    }
    public void setContent(String content) {this.Content = content;
    }

    @SerializedName("secName")
    private String SecName;

    public String getSecName() {
        return SecName;
    }
    public void setSecName(String secName) {this.SecName = secName;
    }

    @SerializedName("secindex")
    private Integer secindex;

    public Integer getSecindex() {
        return secindex;
    }
    public void setSecindex(Integer secindex) {this.secindex = secindex;
    }

    @SerializedName("secPublicationId")
    private Integer PubId;


    public Integer getPubId() {
        return PubId;
    }
    public void setPubId(Integer PubId) {
        this.PubId = PubId;
    }


    private Boolean IsDownload;
    public Boolean getIsDownload() {
        return IsDownload;
    }
    public void setIsDownload(Boolean IsDownload) {
        this.IsDownload = IsDownload;
    }


    public Section() {
    }

    public Section(Integer lid){
        this.Liveid = lid;
    }

    /**
     * Takes the name before the content, the reverse of the field order above, so swapping these
     * two String arguments still compiles without complaint.
     */
    public Section(Integer lid, String Name,String content,Boolean isDownload,Integer pubid, Integer index ){
        this.Liveid = lid;
        this.Content = content;
        this.SecName = Name;
        this.IsDownload = isDownload;
        this.PubId = pubid;
        this.secindex = index;
    }

}
