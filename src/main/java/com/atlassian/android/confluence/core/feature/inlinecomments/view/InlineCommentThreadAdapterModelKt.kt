/*
 * Finds the position of the first comment with a matching id, or -1 when none matches, under a
 * fixed JVM class name.
 */
@file:JvmName("InlineCommentThreadAdapterModelKt")

package com.atlassian.android.confluence.core.feature.inlinecomments.view

import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.Comment

internal fun List<Comment>.indexOfCommentId(commentId: Long?) =
    firstOrNull { it.id == commentId }?.let { targetComment -> indexOf(targetComment) } ?: -1
