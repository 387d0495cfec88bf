/*
 * Retrofit calls on one site's messages: fetch the list, then start or stop a message by its id.
 * siteId and messageId fill path segments, while product, platform and schema become query
 * parameters. Each method returns an unexecuted Call; start and stop expect an empty body, hence
 * Void.
 */
package com.atlassian.mobilekit.module.engagekit.remote.retrofit

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * REST endpoints of the engagement platform, relative to the configured host.
 */
internal interface EngagementPlatformAPI {

    @GET("api/v1/engagements/{siteId}/messages")
    fun fetchMessages(
        @Path("siteId") siteId: String,
        @Query("product") product: String,
        @Query("platform") platform: String,
        @Query("schema") schema: Int
    ): Call<List<RetrofitResponse.RestEngagementMessage>>

    @POST("api/v1/engagements/{siteId}/messages/{messageId}/start")
    fun startMessage(
        @Path("siteId") siteId: String,
        @Path("messageId") messageId: String,
        @Query("product") product: String,
        @Query("schema") schema: Int
    ): Call<Void>

    @POST("api/v1/engagements/{siteId}/messages/{messageId}/stop")
    fun stopMessage(
        @Path("siteId") siteId: String,
        @Path("messageId") messageId: String,
        @Query("product") product: String,
        @Query("schema") schema: Int
    ): Call<Void>
}
