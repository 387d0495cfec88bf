/*
 * Retrofit declaration of two token endpoints, returning RxJava Observables of raw Responses. A
 * non-2xx status therefore arrives as an emitted Response and not as an error.
 */
package com.atlassian.mobilekit.module.authentication.rest.api;

import com.atlassian.mobilekit.module.authentication.rest.bean.TokenInfoResponse;
import com.atlassian.mobilekit.module.authentication.rest.bean.TokenRequest;
import com.atlassian.mobilekit.module.authentication.rest.bean.TokenResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface AaApiInterface {

    /**
     * A path starting with "/" resolves against the host root, dropping any path segment in the
     * base URL.
     */
    @POST("/rest/google/createSession")
    Observable<Response<TokenResponse>> createAtlassianAccountToken(
            @Body TokenRequest tokenRequest
    );

    /**
     * The token is sent as a query parameter, so it becomes part of the request URL.
     */
    @GET("/rest/tokeninfo")
    Observable<Response<TokenInfoResponse>> getTokenInfo(
            @Query("token") String token
    );
}
