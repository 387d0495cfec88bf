/*
 * Retrofit call definitions for raw file bytes: the original upload and the named processed
 * artifacts. Both stream the body rather than buffering it, and both take auth headers as a map
 * plus an optional collection.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.binary

import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthHeaders
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.progress.ProgressListener
import com.atlassian.mobilekit.module.mediaservices.common.api.CollectionName
import com.atlassian.mobilekit.module.mediaservices.common.api.FileId
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * Downloads of a file's original binary and of its processed artifacts.
 */
internal interface InternalBinaryService {

    /**
     * The progress listener is passed as the value of the ProgressListener.HEADER header. A null
     * collection leaves the query parameter out.
     */
    @Streaming
    @GET("file/{fileId}/binary")
    fun getOriginal(
        @Path("fileId") fileId: FileId,
        @Query("collection") collection: CollectionName?,
        @HeaderMap headers: MediaAuthHeaders,
        @Header(ProgressListener.HEADER) progressListener: ProgressListener
    ): Call<ResponseBody>

    /**
     * artifactName fills one path segment; for example, "document.pdf" gives
     * file/{fileId}/artifact/document.pdf/binary. No progress header is sent here.
     */
    @Streaming
    @GET("file/{fileId}/artifact/{artifactName}/binary")
    fun getArtifact(
        @Path("fileId") fileId: FileId,
        @Path("artifactName") artifactName: String,
        @Query("collection") collection: CollectionName?,
        @HeaderMap headers: MediaAuthHeaders
    ): Call<ResponseBody>
}
