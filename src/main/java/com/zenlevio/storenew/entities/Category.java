/*
 * Gson data holder for a catalogue category. It holds the category's id, name and image, its
 * subject and class, and a list of recently added publications.
 */
package com.zenlevio.storenew.entities;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Category {
    //region Properties
    @SerializedName("cmId")
    private Integer CatId;
    @SerializedName("cmName")
    private String CatagoryName;
    private ArrayList<Publication> newadded;
    @SerializedName("cmImage")
    private String ImageName;
    @SerializedName("SubjectName")
    private String SubjectName;
    @SerializedName("ClassId")
    private String ClassId;
    @SerializedName("ClassName")
    private String ClassName;
    //endregion
    //region Getter Setter

    public Integer getCatId() {
        return CatId;
    }

    public void setCatId(Integer catId) {
        CatId = catId;
    }

    public String getCatagoryName() {
        return CatagoryName;
    }

    public void setCatagoryName(String catagoryName) {
        CatagoryName = catagoryName;
    }

    public String getImageName() {
        return ImageName;
    }

    public void setImageName(String imageName) {
        ImageName = imageName;
    }

    public ArrayList<Publication> getNewadded() {
        return newadded;
    }

    public void setNewadded(ArrayList<Publication> newadded) {
        this.newadded = newadded;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    //endregion

}
