/*
 * Holds a thread's root comment with its optional reactions and its list of replies, each a
 * ThreadReply.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.data.network

import com.atlassian.android.confluence.core.fragment.AdfComment
import com.atlassian.android.confluence.core.fragment.CommentReactions

data class ThreadRoot(
    val comment: AdfComment?,
    val reactions: CommentReactions? = null,
    val replies: List<ThreadReply>
)
