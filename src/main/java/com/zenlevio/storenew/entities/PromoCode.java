/*
 * Models one coupon as Gson decodes it from JSON, with each field taking the key in its
 * @SerializedName. Every field also carries @Expose, so all of them stay included even when a Gson
 * instance is built to skip fields that lack that annotation. Numbers and flags use the boxed
 * types Integer and Boolean, so a missing or JSON null value leaves the field null instead of zero
 * or false, and callers must check before unboxing. Getters and setters only read and write their
 * single field.
 */
package com.zenlevio.storenew.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromoCode {

    /**
     * The discount appears in two Integer fields taken from separate keys, coupondiscountusd and
     * coupondiscount, and this class neither relates nor converts them. A JSON value with a
     * fractional part makes Gson fail to decode into an Integer.
     */
    @SerializedName("coupondiscountusd")
    @Expose
    private Integer coupondiscountusd;
    @SerializedName("couponid")
    @Expose
    private Integer couponid;
    @SerializedName("coupondcode")
    @Expose
    private String coupondcode;
    @SerializedName("coupondiscount")
    @Expose
    private Integer coupondiscount;
    @SerializedName("coupondescription")
    @Expose
    private String coupondescription;
    /**
     * isdistributed and isused are Boolean, and null means the key was absent or set to JSON null.
     */
    @SerializedName("isdistributed")
    @Expose
    private Boolean isdistributed;
    /**
     * distributeddate, useddate and createddate are kept as the server's text, and no date format
     * is parsed here.
     */
    @SerializedName("distributeddate")
    @Expose
    private String distributeddate;
    @SerializedName("isused")
    @Expose
    private Boolean isused;
    @SerializedName("useddate")
    @Expose
    private String useddate;
    @SerializedName("createddate")
    @Expose
    private String createddate;
    @SerializedName("createdby")
    @Expose
    private String createdby;
    /**
     * distributedto is plain text, and this class makes no link from it to a user record.
     */
    @SerializedName("distributedto")
    @Expose
    private String distributedto;
    /**
     * Name is typed Object, so Gson fills it with whatever JSON shape arrives: a string, a number
     * as Double, a list, a map or null. Callers must check the runtime type before casting.
     */
    @SerializedName("Name")
    @Expose
    private Object Name;

    /**
     * 
     * @return
     *     The couponid
     */
    public Integer getCouponid() {
        // Returns null when the JSON had no couponid.
        return couponid;
    }

    /**
     * 
     * @param couponid
     *     The couponid
     */
    public void setCouponid(Integer couponid) {
        this.couponid = couponid;
    }

    /**
     * 
     * @return
     *     The coupondcode
     */
    public String getCoupondcode() {
        return coupondcode;
    }

    /**
     * 
     * @param coupondcode
     *     The coupondcode
     */
    public void setCoupondcode(String coupondcode) {
        this.coupondcode = coupondcode;
    }

    /**
     * 
     * @return
     *     The coupondiscount
     */
    public Integer getCoupondiscount() {
        return coupondiscount;
    }

    /**
     * 
     * @param coupondiscount
     *     The coupondiscount
     */
    public void setCoupondiscount(Integer coupondiscount) {
        this.coupondiscount = coupondiscount;
    }

    /**
     * 
     * @return
     *     The coupondescription
     */
    public String getCoupondescription() {
        return coupondescription;
    }

    /**
     * 
     * @param coupondescription
     *     The coupondescription
     */
    public void setCoupondescription(String coupondescription) {
        this.coupondescription = coupondescription;
    }

    /**
     * 
     * @return
     *     The isdistributed
     */
    public Boolean getIsdistributed() {
        return isdistributed;
    }

    /**
     * 
     * @param isdistributed
     *     The isdistributed
     */
    public void setIsdistributed(Boolean isdistributed) {
        this.isdistributed = isdistributed;
    }

    /**
     * 
     * @return
     *     The distributeddate
     */
    public String getDistributeddate() {
        return distributeddate;
    }

    /**
     * 
     * @param distributeddate
     *     The distributeddate
     */
    public void setDistributeddate(String distributeddate) {
        this.distributeddate = distributeddate;
    }

    /**
     * 
     * @return
     *     The isused
     */
    public Boolean getIsused() {
        return isused;
    }

    /**
     * 
     * @param isused
     *     The isused
     */
    public void setIsused(Boolean isused) {
        this.isused = isused;
    }

    /**
     * 
     * @return
     *     The useddate
     */
    public String getUseddate() {
        return useddate;
    }

    /**
     * 
     * @param useddate
     *     The useddate
     */
    public void setUseddate(String useddate) {
        this.useddate = useddate;
    }

    /**
     * 
     * @return
     *     The createddate
     */
    public String getCreateddate() {
        return createddate;
    }

    /**
     * 
     * @param createddate
     *     The createddate
     */
    public void setCreateddate(String createddate) {
        this.createddate = createddate;
    }

    /**
     * 
     * @return
     *     The createdby
     */
    public String getCreatedby() {
        return createdby;
    }

    /**
     * 
     * @param createdby
     *     The createdby
     */
    public void setCreatedby(String createdby) {
        this.createdby = createdby;
    }

    /**
     * 
     * @return
     *     The distributedto
     */
    public String getDistributedto() {
        return distributedto;
    }

    /**
     * 
     * @param distributedto
     *     The distributedto
     */
    public void setDistributedto(String distributedto) {
        this.distributedto = distributedto;
    }

    /**
     * 
     * @return
     *     The Name
     */
    public Object getName() {
        return Name;
    }

    /**
     * 
     * @param Name
     *     The Name
     */
    public void setName(Object Name) {
        this.Name = Name;
    }

    /**
     *
     * @return
     *     The coupondiscountusd
     */
    public Integer getCoupondiscountusd() {
        // Returns the boxed value, so assigning it to an int when the key was missing throws a
        // NullPointerException.
        return coupondiscountusd;
    }

    /**
     *
     * @param coupondiscountusd
     *     The coupondiscountusd
     */
    public void setCoupondiscountusd(Integer coupondiscountusd) {
        this.coupondiscountusd = coupondiscountusd;
    }

}
