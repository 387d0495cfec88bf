/*
 * Retrofit suspend calls for the media API's chunked upload. Every call takes the auth headers as
 * a HeaderMap, so each entry becomes a request header. The calls that return data wrap it in
 * MediaDataResponse.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthHeaders
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.MediaDataResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The media API's upload steps: create uploads for file ids, probe and send chunks, append chunks
 * to an upload, and create each file from its upload.
 */
internal interface InternalUploadService {

    @POST("upload/createWithFiles")
    suspend fun createUploadsWithFiles(
        @Body fileDescriptors: FileDescriptors,
        @HeaderMap authHeaders: MediaAuthHeaders
    ): MediaDataResponse<CreatedUploads>

    @POST("chunk/probe")
    suspend fun probeChunks(
        @Body chunks: Chunks,
        @HeaderMap authHeaders: MediaAuthHeaders
    ): MediaDataResponse<ProbedChunks>

    /**
     * There is no return type, so success gives Unit and an HTTP error status makes the suspend
     * call throw.
     */
    @PUT("chunk/{chunkETag}")
    suspend fun uploadChunk(
        @Path("chunkETag") chunkETag: String,
        @Body body: RequestBody,
        @HeaderMap authHeaders: MediaAuthHeaders
    )

    /**
     * This call likewise returns Unit on success and throws on an error status. It lists the
     * chunks to add to the upload named in the path.
     */
    @PUT("upload/{uploadId}/chunks")
    suspend fun addChunksToUpload(
        @Path("uploadId") uploadId: String,
        @Body chunks: Chunks,
        @HeaderMap authHeaders: MediaAuthHeaders
    )

    /**
     * A null collection or occurrenceKey leaves that query parameter out of the URL.
     */
    @POST("file/{fileId}/upload")
    suspend fun createFile(
        @Path("fileId") fileId: String,
        @Query("collection") collection: String?,
        @Query("occurrenceKey") occurrenceKey: String?,
        @Body createFile: CreateFile,
        @HeaderMap authHeaders: MediaAuthHeaders
    ): MediaDataResponse<CreatedFile>
}
