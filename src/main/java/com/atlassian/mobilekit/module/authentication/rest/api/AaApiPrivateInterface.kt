/*
 * Declares the Retrofit endpoints for listing available sites, joining a site, reading the user
 * profile and listing joinable sites. Each method takes caller-built headers through @HeaderMap,
 * so authentication is supplied per call. Wrapping results in Response delivers non-2xx statuses
 * as values instead of errors, and the Rx types defer each request until subscription.
 */
package com.atlassian.mobilekit.module.authentication.rest.api

import com.atlassian.mobilekit.module.authentication.rest.bean.JoinSitesRequest
import com.atlassian.mobilekit.module.authentication.rest.bean.JoinableSites
import com.atlassian.mobilekit.module.authentication.rest.bean.JoinableSitesRequest
import com.atlassian.mobilekit.module.authentication.rest.bean.SitesRequest
import com.atlassian.mobilekit.module.authentication.rest.bean.SitesResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.UserProfileResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import rx.Observable
import rx.Single

interface AaApiPrivateInterface {

    @POST("/available-sites/")
    fun getAvailableSites(@HeaderMap headers: Map<String, String>, @Body sitesRequest: SitesRequest):
        Observable<Response<SitesResponse>>

    /**
     * Only the status and headers of the join reply are used, since the body type is Void.
     */
    @POST("/join-site/v2")
    fun joinSite(@HeaderMap headers: Map<String, String>, @Body request: JoinSitesRequest):
        Single<Response<Void>>

    /**
     * This GET sends no body, so the headers alone identify the caller.
     */
    @GET("/me")
    fun getUserProfile(@HeaderMap headers: Map<String, String>):
        Observable<Response<UserProfileResponse>>

    @POST("/joinable-sites")
    fun getJoinableSites(@HeaderMap headers: Map<String, String>, @Body request: JoinableSitesRequest):
        Single<Response<JoinableSites>>
}
