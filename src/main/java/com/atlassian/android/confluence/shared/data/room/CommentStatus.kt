/*
 * Lifecycle states a stored comment can carry in commentStatus.
 */
package com.atlassian.android.confluence.shared.data.room

enum class CommentStatus {
    DELETING,
    NORMAL,
}
