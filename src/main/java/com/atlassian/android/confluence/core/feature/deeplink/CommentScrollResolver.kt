/*
 * Contract for turning a comment id into a scroll on the page.
 */
package com.atlassian.android.confluence.core.feature.deeplink

interface CommentScrollResolver {
    fun resolveCommentScroll(scrollToCommentId: Long)
}
