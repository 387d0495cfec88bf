/*
 * SQL shared with DbCommentStore: the list query and delete clause bind content_id, and the list
 * query sorts by the stored ordering.
 */
@file:JvmName("DbCommentStoreKt")

package com.atlassian.android.confluence.core.feature.viewpage.comment.data.db

internal const val DELETE_WHERE = "content_id = ?"

internal val SELECT_COMMENTS = "SELECT * FROM ${DbComment.TABLE} WHERE content_id = ? ORDER BY ordering"
internal val SELECT_SINGLE_COMMENT = "SELECT * FROM ${DbComment.TABLE} WHERE comment_id = ? LIMIT 1"
