package com.atlassian.android.confluence.core.feature.comments.ui

import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.Comment
import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.PageBodyStore
import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.isBodyAdf

private const val TAG = "CommentPresenter"

/**
 * Inline comments are dropped only when the page body is ADF and the site enables inline comments.
 * Otherwise the same list comes back unchanged. For example, [page comment, inline comment]
 * becomes [page comment].
 */
internal fun List<Comment>.filterInlineCommentsForHybridRenderer(pageBodyStore: PageBodyStore, siteConfig: SiteConfig): List<Comment> {
    return if (pageBodyStore.isBodyAdf() && siteConfig.inlineComments) this.filterNot { it.isInline } else this
}
