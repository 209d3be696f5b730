/*
 * Gson fills the fields from the profile JSON keys. The constructors set only what the screens
 * collect. getpassword is never set by a constructor, so it is non-null only when deserialization
 * finds a "Password" key.
 */
package com.zenlevio.storenew.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a user's profile ("Response" of the profile load), also built by the sign-up and
 * profile screens to hand their fields to UserRepo.
 */
public class User {
    @SerializedName("udUserEmail")
    private String username;
    @SerializedName("udUserPassword")
    private String password;
    @SerializedName("udUserfullname")
    private String userfullname;
    @SerializedName("udContact")
    private String mobilenumber;
    @SerializedName("udCountry")
    private String country;
    @SerializedName("udLanguage")
    private String language;
    /**
     * Mapped from a key separate from "udUserPassword", so the two password fields can hold
     * different values.
     */
    @SerializedName("Password")
    private String getpassword;

    public User(String username, String password, String userfullname, String mobilenumber, String country) {
        this.username = username;
        this.password = password;
        this.userfullname = userfullname;
        this.mobilenumber = mobilenumber;
        this.country = country;
    }

    /**
     * Chains to the five-argument constructor; without this one, language stays null.
     */
    public User(String username, String password, String userfullname, String mobilenumber, String country, String language) {
        this(username, password, userfullname, mobilenumber, country);
        this.language = language;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getUserfullname() {
        return userfullname;
    }

    public String getMobilenumber() {
        return mobilenumber;
    }

    public String getCountry() {
        return country;
    }

    public String getLanguage() {
        return language;
    }

    public String getGetpassword() {
        return getpassword;
    }
}
