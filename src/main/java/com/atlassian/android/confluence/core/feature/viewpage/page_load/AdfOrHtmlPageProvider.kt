/*
 * Page provider that hands body loading straight to the network provider's adf-or-html fetch. It
 * returns that Single without changing it.
 */
package com.atlassian.android.confluence.core.feature.viewpage.page_load

import com.atlassian.android.confluence.core.feature.viewpage.ViewPageNetworkProvider
import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.PageBody

import io.reactivex.Single

class AdfOrHtmlPageProvider(
    private val networkProvider: ViewPageNetworkProvider
) : PageProvider {

    override fun fetchPageBody(): Single<PageBody> {
        return networkProvider.fetchAdfOrHtmlBody()
    }
}
