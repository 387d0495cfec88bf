package com.atlassian.android.confluence.core.feature.pagecomments.event

import com.atlassian.android.confluence.core.feature.pagecomments.deeplink.PageCommentDeepLinkState
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.ui.MetadataModel

/**
 * Wrappers containing events needed to propagate data between view pages and the existing comments
 * loop
 */
sealed class ViewPageEvent : PageCommentEvent() {

    /**
     * Being a data class, two events with equal metadata, flag and pageId are equal.
     */
    data class OnPageChanged(
        val pageMetadata: MetadataModel,
        val shouldShowComments: Boolean,
        val pageId: Long
    ) : ViewPageEvent()

    /**
     * Singleton carrying no data, so every home press is the same instance.
     */
    object HomePressed : ViewPageEvent()

    data class CommentDeepLinked(
        val shouldShowComments: Boolean,
        val commentDeepLinkState: PageCommentDeepLinkState
    ) : ViewPageEvent()
}
