package com.atlassian.android.confluence.core.feature.viewpage.page_load

import com.atlassian.android.confluence.core.feature.viewpage.ViewPageNetworkProvider
import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.PageBody
import io.reactivex.Single

/**
 * Requests the body through the network provider's ADF-or-HTML fetch, the only fetch that asks for
 * ADF.
 */
class AdfPageProvider(private val networkProvider: ViewPageNetworkProvider) : PageProvider {

    override fun fetchPageBody(): Single<PageBody> = networkProvider.fetchAdfOrHtmlBody()
}
