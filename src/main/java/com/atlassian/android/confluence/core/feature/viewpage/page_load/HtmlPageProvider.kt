package com.atlassian.android.confluence.core.feature.viewpage.page_load

import com.atlassian.android.confluence.core.feature.viewpage.ViewPageNetworkProvider
import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.PageBody
import io.reactivex.Single

/**
 * An [PageProvider] that represents the page for View Page to load
 *
 * This will request the html page body from the network
 */
class HtmlPageProvider(
    private val networkProvider: ViewPageNetworkProvider
) : PageProvider {
    /**
     * Delegates every call to the network provider; this provider never reads the body cache.
     */
    override fun fetchPageBody(): Single<PageBody> {
        return networkProvider.fetchHtmlBody()
    }
}
