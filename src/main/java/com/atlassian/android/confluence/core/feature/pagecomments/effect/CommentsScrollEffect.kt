/*
 * Scroll requests: to a comment at a relative position, optionally animated and tagged with a
 * source, or to the bottom.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.effect

sealed class CommentsScrollEffect : ViewPageEffect() {
    data class ScrollToComment(val relativePosition: Int, val animate: Boolean, val source: String? = null) : CommentsScrollEffect()
    data class ScrollToBottom(val relativePosition: Int) : CommentsScrollEffect()
}
