/*
 * Pairs an ADF comment with its reactions, which default to null when none are supplied.
 */
package com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol

import com.atlassian.android.confluence.core.fragment.AdfComment
import com.atlassian.android.confluence.core.fragment.CommentReactions

data class CommentWrapper(
    val comment: AdfComment,
    val reactions: CommentReactions? = null
)
