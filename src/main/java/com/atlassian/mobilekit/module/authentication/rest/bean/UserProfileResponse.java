/*
 * Immutable holder for a user profile returned by the private API.
 */
package com.atlassian.mobilekit.module.authentication.rest.bean;

import com.google.gson.annotations.SerializedName;

public class UserProfileResponse {
    /**
     * Maps the snake_case JSON key; the other fields bind by their own names.
     */
    @SerializedName("account_id")
    private final String accountId;
    private final String name;
    private final String email;
    private final String picture;

    public UserProfileResponse(String accountId, String name, String email, String picture) {
        this.accountId = accountId;
        this.name = name;
        this.email = email;
        this.picture = picture;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPicture() {
        return picture;
    }

    @Override
    public String toString() {
        return "UserProfileResponse {" +
            "Account Id = " + accountId +
            "Name = " + name +
            "Email = " + email +
            "Avatar URL =" + picture;
    }
}
