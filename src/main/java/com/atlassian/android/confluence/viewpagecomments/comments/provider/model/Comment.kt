/*
 * Holds one comment as an immutable value, with flags derived for inline placement and threading.
 * The threading flags read only parentId and parentRootId. toString prints a fixed marker rather
 * than field values, so logging a comment shows none of its content.
 */
package com.atlassian.android.confluence.viewpagecomments.comments.provider.model

import com.atlassian.android.confluence.core.common.internal.model.content.Author
import com.atlassian.mobilekit.module.editor.content.Content
import org.joda.time.Instant

data class Comment(
    val id: Long,
    val container: ContentContainer,
    val parentId: Long?,
    val parentRootId: Long?,
    val hasChildren: Boolean,
    val adfBody: Content,
    val author: Author,
    val likeCount: Int,
    val liked: Boolean,
    val type: CommentType,
    val inlineSelection: String?,
    val dateCreated: Instant,
    val commentVersion: Int = 1,
    val currentUserCanDelete: Boolean,
    val currentUserCanEdit: Boolean,
    val currentUserCanResolve: Boolean = true
) {
    val isInline: Boolean
        get() = CommentType.INLINE == type

    val isSubComment: Boolean
        get() = parentId != null

    /**
     * True for a reply even when only parentRootId is set, whereas isSubComment needs parentId.
     */
    val hasParent: Boolean
        get() = parentId != null || parentRootId != null

    override fun toString(): String {
        return buildString {
            // field values are redacted
            append("Comment(\u2588\u2588")
            append(")")
        }
    }
}
