/*
 * Holds the analytics keys and values that describe comments, plus Comment extension properties
 * that derive them. They read the comment's container id and content type, its liked flag and its
 * isInline flag.
 */
package com.atlassian.android.confluence.core.feature.comments.analytics

import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.Comment
import java.util.Locale

const val PAGE = "page"
const val ATTR_PAGE_TYPE = "pageType"

val Comment.pageId: String
    get() = container.id.toString()
val Comment.contentType: String
    get() = container.contentType.name.lowercase(Locale.ROOT)

const val CREATED = "created"
const val DELETED = "deleted"
const val INLINE_COMMENT = "inlineComment"
const val ATTR_HAS_TABLE = "has_table"

const val ATTR_COMMENT_TYPE = "commentType"

val Comment.actionType: String
    get() = if (!liked) CREATED else DELETED

val Comment.commentType: String
    get() = if (isInline) INLINE else PAGE
/**
 * This differs from commentType in its values. An inline comment yields inlineComment here but
 * inline there, and a page comment yields pageComment here but page there.
 */
val Comment.objectType: String
    get() = if (isInline) INLINE_COMMENT else PAGE_COMMENT

const val PAGE_COMMENT = "pageComment"
const val INLINE = "inline"

const val COMMENT = "comment"
const val ATTR_ONE_EDITOR = "one-editor"
const val RESOLVED = "resolved"
const val UPDATED = "updated"
