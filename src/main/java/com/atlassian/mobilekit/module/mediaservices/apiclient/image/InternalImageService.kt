/*
 * Retrofit definition of the preview image request, streamed instead of held in memory.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.image

import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthHeaders
import com.atlassian.mobilekit.module.mediaservices.common.api.CollectionName
import com.atlassian.mobilekit.module.mediaservices.common.api.FileId
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * Image previews of a file, scaled to fit the given size when one is given.
 */
internal interface InternalImageService {

    /**
     * A null width or height is left out of the query. For example, width 200 with a null height
     * sends only width=200.
     */
    @Streaming
    @GET("file/{fileId}/image")
    fun get(
        @Path("fileId") fileId: FileId,
        @Query("collection") collection: CollectionName?,
        @HeaderMap headers: MediaAuthHeaders,
        @Query("width") width: Int?,
        @Query("height") height: Int?
    ): Call<ResponseBody>
}
