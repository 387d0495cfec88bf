/*
 * Maps a page body format to its page provider, passing each the same network provider.
 */
package com.atlassian.android.confluence.core.feature.viewpage.page_load

import com.atlassian.android.confluence.core.feature.viewpage.ViewPageNetworkProvider
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.model.PageBodyFormat

class PageProviderFactory(
    private val networkProvider: ViewPageNetworkProvider
) {

    /**
     * With no else branch, this when must cover every PageBodyFormat, so a newly added format will
     * not compile until it is mapped here.
     */
    fun fromPageBodyFormat(pageBodyFormat: PageBodyFormat): PageProvider = when (pageBodyFormat) {
        PageBodyFormat.CXHTML -> HtmlPageProvider(networkProvider)
        PageBodyFormat.ADF -> AdfPageProvider(networkProvider)
    }
}
