/*
 * Holds the list of root comment threads for inline comments.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.data.network

data class InlineCommentThreadWrapper(
    val comments: List<ThreadRoot>
)
