package com.atlassian.android.confluence.core.feature.viewpage.page_load

import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.PageBody

import io.reactivex.Single

/**
 * This provider acts as a simple abstraction over any data
 */
interface PageProvider {

    /**
     * Each subscription yields exactly one page body or one error.
     */
    fun fetchPageBody(): Single<PageBody>
}
