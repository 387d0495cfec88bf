/*
 * Lifecycle state of a stored comment, persisted by its name.
 */
package com.atlassian.android.confluence.core.feature.viewpage.comment.data.db

enum class DbCommentStatus {
    DELETING,
    NORMAL
}
