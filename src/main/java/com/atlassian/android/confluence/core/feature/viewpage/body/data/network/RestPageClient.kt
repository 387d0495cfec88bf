/*
 * Contract for loading a page's detailed content by id as an RxJava Single, implemented by
 * DefaultRestPageClient.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.data.network

import com.atlassian.mobile.confluence.rest.model.content.RestDetailedContent
import io.reactivex.Single

internal interface RestPageClient {
    fun getHtmlBody(pageId: Long): Single<RestDetailedContent>
}
