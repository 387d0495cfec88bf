/*
 * Declares the Retrofit endpoint that posts a batch of file descriptors to "items" with auth
 * headers, returning a call that yields the wrapped item list.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.items

import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthHeaders
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.MediaDataResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

internal interface InternalMetadataService {

    @POST("items")
    fun get(
        @Body descriptors: Descriptors,
        @HeaderMap headers: MediaAuthHeaders
    ): Call<MediaDataResponse<Items>>
}
