/*
 * Declares the two file store endpoints for Retrofit. Both paths are relative to the Retrofit base
 * URL, and both send privacyMode=true as a fixed query parameter.
 */
package com.atlassian.android.confluence.core.feature.viewpage.media.data.network

import com.atlassian.android.confluence.core.common.internal.model.network.content.media.RestFileStoreInfo
import com.atlassian.android.confluence.core.common.internal.model.network.content.media.RestPageAttachment
import com.atlassian.android.confluence.core.common.internal.model.network.content.media.RestPageAttachmentResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface FileStoreApiInterface {

    /**
     * contentId fills the {contentId} path segment, and the Retrofit converter serializes the
     * attachment as the request body.
     */
    @POST("nativemobile/1.0/content/{contentId}/upload?privacyMode=true")
    fun requestAddAttachment(
        @Path("contentId") contentId: Long,
        @Body attachment: RestPageAttachment
    ): Single<RestPageAttachmentResponse>

    /**
     * A plain GET with no body; the Single emits the parsed connection info or the HTTP or network
     * error.
     */
    @GET("nativemobile/1.0/filestore/connection-info?privacyMode=true")
    fun requestFileStoreConnectionInfo(): Single<RestFileStoreInfo>
}
