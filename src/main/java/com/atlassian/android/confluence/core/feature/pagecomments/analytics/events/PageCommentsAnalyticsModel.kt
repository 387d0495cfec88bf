/*
 * Holds the shared string keys and values for comment analytics, plus extension properties that
 * map a PageComment onto those values. Inline comments map to the inline variants and all others
 * to the page variants. pageId and contentType come from the comment's container.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.analytics.events

import com.atlassian.android.confluence.core.feature.pagecomments.model.PageComment
import java.util.Locale

/*
Value constants
 */
const val PAGE = "page"
const val PAGE_TYPE = "pageType"
const val PAGE_COMMENT = "pageComment"
const val COMMENT = "comment"
const val COMMENT_MENU = "commentMenu"
const val INLINE_COMMENT = "inlineComment"
const val INLINE = "inline"

// Action keys
const val VIEWED = "viewed"
const val CREATED = "created"
const val UPDATED = "updated"
const val RESOLVED = "resolved"
const val DELETED = "deleted"
const val LIKE = "like"

// Attributes
const val ATTR_HAS_TABLE = "has_table"
const val ATTR_PAGE_TYPE = "pageType"
const val ATTR_PARENT_COMMENT_ID = "parentCommentId"
const val ATTR_COMMENT_TYPE = "commentType"
const val EDIT_OPTION_RESTRICTIONS = "editRestrictions"
const val EDIT_OPTION_DISPLAYED = "editOptionDisplayed"

internal val PageComment.objectType: String
    get() = if (isInline) INLINE_COMMENT else PAGE_COMMENT

/**
 * Maps the liked flag as it is now to a like action: a comment not liked gives created, and a
 * liked one gives deleted.
 */
internal val PageComment.actionType: String
    get() = if (!liked) CREATED else DELETED

internal val PageComment.commentType: String
    get() = if (isInline) INLINE else PAGE

internal val PageComment.pageId: String
    get() = container.id.toString()

/**
 * Lowercases the enum name with Locale.ROOT, so the value does not change under locales such as
 * Turkish.
 */
internal val PageComment.contentType: String
    get() = container.contentType.name.lowercase(Locale.ROOT)
