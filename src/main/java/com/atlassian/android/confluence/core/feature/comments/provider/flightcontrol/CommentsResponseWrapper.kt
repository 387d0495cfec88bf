package com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol

import com.atlassian.android.confluence.core.fragment.CommentsContent

/**
 * Holds the content together with its comments.
 */
data class CommentsResponseWrapper(
    val content: CommentsContent?,
    val comments: List<CommentWrapper>
)
