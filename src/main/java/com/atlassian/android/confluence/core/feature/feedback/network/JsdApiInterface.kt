/*
 * Retrofit declaration of the embeddable endpoints: a multipart upload returning temporary
 * attachments whose IDs go into request fields, and request creation with the request type as a
 * query parameter.
 */
package com.atlassian.android.confluence.core.feature.feedback.network

import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface JsdApiInterface {
    @Multipart
    @POST("api/embeddable/{embeddableKey}/upload")
    suspend fun uploadAttachment(
        @Path("embeddableKey") embeddableKey: String,
        @Part file: List<MultipartBody.Part>
    ): List<TemporaryAttachment>

    /**
     * Returns no body; success is signalled only by the call completing.
     */
    @POST("api/embeddable/{embeddableKey}/request")
    suspend fun create(
        @Path("embeddableKey") embeddableKey: String,
        @Query("requestTypeId") requestType: String,
        @Body request: CreateRequest
    )
}
