/*
 * Provides a page body fetch that always fails, reporting an IllegalStateException instead of a
 * body.
 */
package com.atlassian.android.confluence.core.feature.viewpage.page_load

import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.PageBody
import io.reactivex.Single

class ErrorPageProvider : PageProvider {

    /**
     * Single.error delivers the exception to each subscriber's error path rather than throwing
     * during this call.
     */
    override fun fetchPageBody(): Single<PageBody> =
        Single.error(IllegalStateException("Page fetch attempted with null metadata"))
}
