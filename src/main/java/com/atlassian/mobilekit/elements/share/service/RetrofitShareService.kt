/*
 * Declares the share HTTP API for Retrofit: POSTing a nested share request returns its request id,
 * and a GET reads comment, mode and domain settings for a product and cloud id. Each method
 * returns an unexecuted Call for the caller to run.
 */
package com.atlassian.mobilekit.elements.share.service

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RetrofitShareService {

    /**
     * The relative path resolves against the Retrofit base URL, so shares post to the base path
     * itself.
     */
    @POST("./")
    fun submitShare(@Body shareRequest: ShareRequest): Call<ShareResponse>

    data class ShareRequest(
        val content: ShareContent,
        val recipients: List<ShareRecipient>,
        val comment: ShareComment?,
        val metadata: ShareMetadata
    )

    data class ShareContent(
        val link: String,
        val ari: String,
        val title: String,
        val type: String
    )

    data class ShareRecipient(
        val email: String?,
        val id: String?,
        val type: String
    )

    data class ShareComment(
        val format: String,
        val value: String
    )

    data class ShareMetadata(
        val productId: String,
        val atlOriginId: String
    )

    data class ShareResponse(val shareRequestId: String)

    @GET("config")
    fun getConfig(
        @Query("product")
        product: String,
        @Query("cloudId")
        cloudId: String
    ): Call<ConfigResponse>

    data class ConfigResponse(
        val allowComment: Boolean,
        val mode: String,
        val allowedDomains: List<String>
    )
}
