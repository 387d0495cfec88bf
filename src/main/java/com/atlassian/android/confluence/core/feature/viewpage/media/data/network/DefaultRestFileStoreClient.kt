/*
 * Implements RestFileStoreClient with Retrofit. It builds the FileStoreApiInterface proxy once
 * from the injected Retrofit instance and forwards each call, returning the endpoint's Single
 * unchanged.
 */
package com.atlassian.android.confluence.core.feature.viewpage.media.data.network

import com.atlassian.android.confluence.core.common.internal.model.network.content.media.RestFileStoreInfo
import com.atlassian.android.confluence.core.common.internal.model.network.content.media.RestPageAttachment
import com.atlassian.android.confluence.core.common.internal.model.network.content.media.RestPageAttachmentResponse
import io.reactivex.Single
import retrofit2.Retrofit

class DefaultRestFileStoreClient(serviceBuilder: Retrofit) : RestFileStoreClient {

    /**
     * Created once per client; the base URL and converters come from the Retrofit instance that is
     * passed in.
     */
    private val apiInterface: FileStoreApiInterface =
            serviceBuilder.create(FileStoreApiInterface::class.java)

    /**
     * The path id is read from the request itself, so the URL and the body always name the same
     * content.
     */
    override fun requestAttachment(request: RestPageAttachment): Single<RestPageAttachmentResponse> {
        return apiInterface.requestAddAttachment(request.contentId, request)
    }

    override fun requestFileStoreConnectionInfo(): Single<RestFileStoreInfo> {
        return apiInterface.requestFileStoreConnectionInfo()
    }
}
