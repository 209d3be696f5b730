/*
 * Holds one user record that Gson decodes from JSON, with each field filled from the key named in
 * its @SerializedName and exposed through a plain getter and setter. All eight fields are Strings,
 * and any key the JSON lacks leaves its field null.
 */
package com.zenlevio.storenew.entities;

import com.google.gson.annotations.SerializedName;

public class Patient_Name {

    @SerializedName("UdUserFullName")
    private String UdUserFullName;
    @SerializedName("GroupName")
    private String GroupName;
    @SerializedName("UdContact")
    private String UdContact;
    @SerializedName("ImagePath")
    private String ImagePath;
    /**
     * The two email fields come from separate keys, UdUserEmail and Email, and each getter returns
     * only its own field, so one may be null while the other is set.
     */
    @SerializedName("UdUserEmail")
    private String UdUserEmail;
    @SerializedName("Email")
    private String Email;
    @SerializedName("UserId")
    private String UserId;

    /**
     * Gender is the raw text from the JSON, and no set of allowed values is checked here.
     */
    @SerializedName("Gender")
    private String Gender;
    public String getUserId()
    {
        return UserId;
    }
    public void setUserId(String UserId)
    {
        this.UserId = UserId;
    }
    public String getUdUserFullName()
    {
        return UdUserFullName;
    }
    public void setUdUserFullName(String UdUserFullName)
    {
        this.UdUserFullName = UdUserFullName;
    }

    public String getGroupName()
    {
        return GroupName;
    }
    public void setGroupName(String GroupName)
    {
        this.GroupName = GroupName;
    }
    public String getUdContact()
    {
        return UdContact;
    }
    public void setUdContact(String UdContact)
    {
        this.UdContact = UdContact;
    }
    public String getImagePath()
    {
        return ImagePath;
    }
    public void setImagePath(String ImagePath)
    {
        this.ImagePath = ImagePath;
    }
    public String getEmail()
    {
        return Email;
    }
    public void setEmail(String Email)
    {
        this.Email = Email;
    }

    public String getGender()
    {
        return Gender;
    }
    public void setGender(String Gender)
    {
        this.Gender = Gender;
    }
    public String getUdUserEmail()
    {
        return UdUserEmail;
    }
    public void setUdUserEmail(String UdUserEmail)
    {
        this.UdUserEmail = UdUserEmail;
    }

}
