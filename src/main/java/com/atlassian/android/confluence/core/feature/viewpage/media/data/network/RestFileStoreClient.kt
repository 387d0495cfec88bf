package com.atlassian.android.confluence.core.feature.viewpage.media.data.network

import com.atlassian.android.confluence.core.common.internal.model.network.content.media.RestFileStoreInfo
import com.atlassian.android.confluence.core.common.internal.model.network.content.media.RestPageAttachment
import com.atlassian.android.confluence.core.common.internal.model.network.content.media.RestPageAttachmentResponse
import io.reactivex.Single

/**
 * Each call maps to one file store request. The result arrives as a single value or an error.
 */
interface RestFileStoreClient {

    /**
     * Adds an attachment to the cloud content
     * @param request Attachment to be added
     * @return The response from the server for the attachment addition request or an error
     */
    fun requestAttachment(request: RestPageAttachment): Single<RestPageAttachmentResponse>

    /**
     * Gets the file store information
     *
     * @return The response from the server containing the authenticated file store information or an error
     */
    fun requestFileStoreConnectionInfo(): Single<RestFileStoreInfo>
}
