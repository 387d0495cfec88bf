/*
 * Gson response body with a single "token" field, which stays null when absent.
 */
package com.atlassian.mobilekit.module.authentication.rest.bean;

import com.google.gson.annotations.SerializedName;

public class TokenResponse {

    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }
}
