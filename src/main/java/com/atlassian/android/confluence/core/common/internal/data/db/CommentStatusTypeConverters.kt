/*
 * Converts a CommentStatus to and from its enum constant name. An unknown name makes valueOf
 * throw.
 */
package com.atlassian.android.confluence.core.common.internal.data.db

import com.atlassian.android.confluence.shared.data.room.CommentStatus

class CommentStatusTypeConverters {

    fun fromCommentStatus(value: CommentStatus): String = value.name

    fun toCommentStatus(value: String): CommentStatus = CommentStatus.valueOf(value)
}
