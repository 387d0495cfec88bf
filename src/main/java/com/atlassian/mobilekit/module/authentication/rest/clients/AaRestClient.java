/*
 * Unauthenticated client for the token endpoints that builds its Retrofit interface once and
 * forwards each call to it.
 */
package com.atlassian.mobilekit.module.authentication.rest.clients;

import com.atlassian.mobilekit.module.authentication.rest.api.AaApiInterface;
import com.atlassian.mobilekit.module.authentication.rest.bean.TokenInfoResponse;
import com.atlassian.mobilekit.module.authentication.rest.bean.TokenRequest;
import com.atlassian.mobilekit.module.authentication.rest.bean.TokenResponse;

import retrofit2.Response;
import retrofit2.Retrofit;

import rx.Observable;

public class AaRestClient {

    private final AaApiInterface apiInterface;

    public AaRestClient(final Retrofit.Builder builder, final String baseUrl) {
        // The builder passed in is changed by setting its base URL, so a builder shared with other
        // clients keeps this URL.
        this.apiInterface = builder.baseUrl(baseUrl).build().create(AaApiInterface.class);
    }

    public Observable<Response<TokenResponse>> getAtlassianToken(final String googleIdToken, final Boolean createAccount) {
        // The boxed flag is put into the request unchanged, so a null flag reaches the request
        // body as null.
        return this.apiInterface.createAtlassianAccountToken(new TokenRequest(googleIdToken, createAccount));
    }

    public Observable<Response<TokenInfoResponse>> getTokenInfo(String token) {
        return this.apiInterface.getTokenInfo(token);
    }
}
