/*
 * Immutable Gson request body holding a token and a boxed createAccount flag under those exact
 * JSON names. Because the flag is a Boolean wrapper it can be null, and Gson then omits it by
 * default.
 */
package com.atlassian.mobilekit.module.authentication.rest.bean;

import com.google.gson.annotations.SerializedName;

public class TokenRequest {

    @SerializedName("token")
    private final String token;

    @SerializedName("createAccount")
    private final Boolean createAccount;

    public TokenRequest(String token, Boolean createAccount) {
        this.token = token;
        this.createAccount = createAccount;
    }

    public String getToken() {
        return token;
    }

    public Boolean getCreateAccount() {
        return createAccount;
    }
}
