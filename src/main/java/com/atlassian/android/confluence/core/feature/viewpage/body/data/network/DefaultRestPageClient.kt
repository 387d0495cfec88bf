/*
 * Loads a page's detailed content by delegating to a Retrofit-generated PageApiInterface. The
 * proxy is built once, when the client is constructed, and each call returns its Single unchanged.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.data.network

import com.atlassian.mobile.confluence.rest.model.content.RestDetailedContent
import io.reactivex.Single
import retrofit2.Retrofit

internal class DefaultRestPageClient(
    retrofit: Retrofit
) : RestPageClient {
    private val pageApiClient = retrofit.create(PageApiInterface::class.java)

    override fun getHtmlBody(pageId: Long): Single<RestDetailedContent> {
        return pageApiClient.getHtmlBody(pageId)
    }
}
