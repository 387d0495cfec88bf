/*
 * Events for resolving an inline comment by its Long ID: the resolve click, confirming or
 * dismissing an alert, and the success or failure outcome.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.event

sealed class ResolveCommentEvent : PageCommentEvent() {
    data class ResolveInlineCommentClicked(val commentId: Long) : ResolveCommentEvent()

    data class ResolveInlineCommentSuccessful(val commentId: Long) : ResolveCommentEvent()

    data class ResolveInlineCommentFailed(val throwable: Throwable) : ResolveCommentEvent()

    object ResolveInlineCommentAlertDismissed : ResolveCommentEvent()

    data class ResolveInlineCommentAlertConfirmed(val commentId: Long) : ResolveCommentEvent()
}
