package com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui

import arrow.core.None
import arrow.core.Option

import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.model.PageBodyFormat

// Custom toString() that leaves out the body content.
data class PageBody(
    val body: String?,
    val localPageBodyFormat: PageBodyFormat,
    val remotePageBodyFormat: Option<PageBodyFormat> = None
) {
    /**
     * Formats are hidden too; equals and hashCode still compare body.
     */
    override fun toString() = "PageBody(\u2588\u2588)"
}
