/*
 * Carries the reply that Gson decodes at login. Each private field takes the JSON key in its
 * @SerializedName, and each getter and setter pair only reads or writes that one field. Every
 * value is a String, including flags, prices and day counts, so comparisons and arithmetic need
 * the caller to parse it first. Any key absent from the JSON leaves its field null.
 */
package com.zenlevio.storenew.entities;

import com.google.gson.annotations.SerializedName;

public class LoginResp {

    /**
     * The accessors drop the d prefix: getUserid and setUserid read and write the field filled
     * from the JSON key dUserid, so a search for the key name will not find them.
     */
    @SerializedName("dUserid")
    private String dUserid;
    public String getUserid() {
        return dUserid;
    }
    public void setUserid(String dUserid) {
        this.dUserid = dUserid;
    }

    /**
     * getCountry and setCountry work on the field filled from udCountry, so here too the accessor
     * name and the JSON key differ.
     */
    @SerializedName("udCountry")
    private String udCountry;
    public String getCountry() {
        return udCountry;
    }
    public void setCountry(String udCountry) {
        this.udCountry = udCountry;
    }

    @SerializedName("ClassName")
    private String ClassName;
    public String getClassName() {
        return ClassName;
    }
    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    @SerializedName("ClassSectionName")
    private String ClassSectionName;
    public String getClassSectionName() {
        return ClassSectionName;
    }
    public void setClassSectionName(String ClassSectionName) {
        this.ClassSectionName = ClassSectionName;
    }

    @SerializedName("Category")
    private String Category;
    public String getCategory() {
        return Category;
    }
    public void setCategory(String Category) {
        this.Category = Category;
    }

    @SerializedName("SchoolName")
    private String SchoolName;
    public String getSchoolName() {
        return SchoolName;
    }
    public void setSchoolName(String SchoolName) {
        this.SchoolName = SchoolName;
    }

    @SerializedName("GroupName")
    private String GroupName;
    public String getGroupName() {
        return GroupName;
    }
    public void setGroupName(String GroupName) {
        this.GroupName = GroupName;
    }

    /**
     * IsGroupAdmin and IsSuperAdmin are flags held as text, so a check must compare strings rather
     * than test a boolean, and this class does not fix which values the server may send.
     */
    @SerializedName("IsGroupAdmin")
    private String IsGroupAdmin;
    public String getIsGroupAdmin() {
        return IsGroupAdmin;
    }
    public void setIsGroupAdmin(String IsGroupAdmin) {
        this.IsGroupAdmin = IsGroupAdmin;
    }

    @SerializedName("IsSuperAdmin")
    private String IsSuperAdmin;
    public String getIsSuperAdmin() {
        return IsSuperAdmin;
    }
    public void setIsSuperAdmin(String IsSuperAdmin) {
        this.IsSuperAdmin = IsSuperAdmin;
    }

    @SerializedName("Status")
    private String Status;
    public String getStatus() {
        return Status;
    }
    public void setStatus(String Status) {
        this.Status = Status;
    }

    @SerializedName("GroupId")
    private String GroupId;
    public String getGroupId() {
        return GroupId;
    }
    public void setGroupId(String GroupId) {
        this.GroupId = GroupId;
    }

    /**
     * CurrentDate stays as the raw text the server sent, and no date format is parsed or checked
     * here.
     */
    @SerializedName("CurrentDate")
    private String CurrentDate;
    public String getCurrentDate() {
        return CurrentDate;
    }
    public void setCurrentDate(String CurrentDate) {
        this.CurrentDate = CurrentDate;
    }


    /**
     * PriceApp, TotalTrialDay and DiffrenceInTotalDays are numbers sent as text, so a caller that
     * compares or subtracts them has to parse them first and handle null or non-numeric input.
     */
    @SerializedName("PriceApp")
    private String PriceApp;
    public String getPriceApp() {
        return PriceApp;
    }
    public void setPriceApp(String PriceApp) {
        this.PriceApp = PriceApp;
    }

    @SerializedName("TotalTrialDay")
    private String TotalTrialDay;
    public String getTotalTrialDay() {
        return TotalTrialDay;
    }
    public void setTotalTrialDay(String TotalTrialDay) {
        this.TotalTrialDay = TotalTrialDay;
    }

    @SerializedName("DiffrenceInTotalDays")
    private String DiffrenceInTotalDays;
    public String getDiffrenceInTotalDays() {
        return DiffrenceInTotalDays;
    }
    public void setDiffrenceInTotalDays(String DiffrenceInTotalDays) {
        this.DiffrenceInTotalDays = DiffrenceInTotalDays;
    }

    @SerializedName("Subject")
    private String Subject;
    public String getSubject() {
        return Subject;
    }
    public void setSubject(String Subject) {
        this.Subject = Subject;
    }


    @SerializedName("NewEmailId")
    private String NewEmailId;
    public String getNewEmailId() {
        return NewEmailId;
    }
    public void setNewEmailId(String NewEmailId) {
        this.NewEmailId = NewEmailId;
    }


}
