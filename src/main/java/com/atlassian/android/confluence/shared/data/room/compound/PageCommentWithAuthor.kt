/*
 * Bundles a stored comment with its author and page.
 */
package com.atlassian.android.confluence.shared.data.room.compound

import com.atlassian.android.confluence.shared.data.room.CommentEntity
import com.atlassian.android.confluence.shared.data.room.PageEntity
import com.atlassian.android.confluence.shared.data.room.PersonEntity

/**
 * Only the comment is required; author and page may be null.
 */
data class PageCommentWithAuthor(
    val comment: CommentEntity,
    val author: PersonEntity?,
    val page: PageEntity?
)
