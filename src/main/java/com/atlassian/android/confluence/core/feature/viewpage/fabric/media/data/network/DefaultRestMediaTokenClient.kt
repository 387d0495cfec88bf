/*
 * Fetches a media token for a content ID by delegating to a Retrofit-generated implementation of
 * MediaTokenApiInterface, returning the request as an RxJava Single.
 */
package com.atlassian.android.confluence.core.feature.viewpage.fabric.media.data.network

import com.atlassian.mobile.confluence.rest.model.content.RestMediaToken
import io.reactivex.Single
import retrofit2.Retrofit

class DefaultRestMediaTokenClient(retrofit: Retrofit) : RestMediaTokenClient {

    private val apiInterface: MediaTokenApiInterface =
        retrofit.create(MediaTokenApiInterface::class.java)

    override fun getMediaToken(contentId: String): Single<RestMediaToken> =
        apiInterface.getMediaToken(contentId)

}
