/*
 * Deep-link stages: idle, started with a target comment id, and ready with a comment count that
 * defaults to zero.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.deeplink

sealed class PageCommentDeepLinkState {
    object Init : PageCommentDeepLinkState()
    data class PageCommentDeepLinkStarted(val scrollToCommentId: Long) : PageCommentDeepLinkState()
    data class PageCommentDeepLinkReady(val commentSize: Int = 0) : PageCommentDeepLinkState()
}
