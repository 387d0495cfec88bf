package com.atlassian.android.confluence.core.feature.viewpage.page_load

import com.atlassian.android.confluence.core.feature.viewpage.ViewPageNetworkProvider
import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.PageBody
import io.reactivex.Single

/**
 * Always requests the ADF body from the network provider, with no HTML fallback.
 */
class AdfPageProvider(private val networkProvider: ViewPageNetworkProvider) : PageProvider {

    override fun fetchPageBody(): Single<PageBody> = networkProvider.fetchAdfOrHtmlBody()
}
