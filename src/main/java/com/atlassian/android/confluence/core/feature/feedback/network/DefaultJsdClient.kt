/*
 * Implements JsdClient over a Retrofit-generated JsdApiInterface, supplying the embeddable key to
 * every call and the request type to creation.
 */
package com.atlassian.android.confluence.core.feature.feedback.network

import okhttp3.MultipartBody
import retrofit2.Retrofit

class DefaultJsdClient(
    private val embeddableKey: String,
    private val requestType: String,
    retrofit: Retrofit
) : JsdClient {
    private val client = retrofit.create(JsdApiInterface::class.java)

    /**
     * The single screenshot is wrapped in a list because the endpoint takes a list of parts.
     */
    override suspend fun uploadAttachment(screenshot: MultipartBody.Part) = client.uploadAttachment(embeddableKey, listOf(screenshot))

    override suspend fun create(request: CreateRequest) = client.create(embeddableKey, requestType, request)
}
