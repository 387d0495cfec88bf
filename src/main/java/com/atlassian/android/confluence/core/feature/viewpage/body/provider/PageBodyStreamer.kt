package com.atlassian.android.confluence.core.feature.viewpage.body.provider

import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.PageBody
import io.reactivex.Observable

/**
 * Returns an Observable rather than a Single, so one page can emit several bodies over time.
 */
interface PageBodyStreamer {
    /**
     * Observes the [pageId] that has content that needs to be rendered.
     *
     * @param pageId
     * @return Observable of the PageBody object
     */
    fun stream(pageId: Long): Observable<PageBody>
}
