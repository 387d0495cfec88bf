/*
 * Holds one reply in an inline comment thread; its comment may be null and its reactions default
 * to null.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.data.network

import com.atlassian.android.confluence.core.fragment.AdfComment
import com.atlassian.android.confluence.core.fragment.CommentReactions

data class ThreadReply(
    val comment: AdfComment?,
    val reactions: CommentReactions? = null
)
