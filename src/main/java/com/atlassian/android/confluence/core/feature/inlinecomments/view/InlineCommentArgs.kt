/*
 * Defines constant key suffixes, each starting with a dot, for a marker reference, comment count,
 * current marker index and deep-link comment id.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.view

object InlineCommentArgs {
    const val INLINE_MARKER_REF_EXTRA = ".INLINE_MARKER_REF_EXTRA"
    const val COMMENTS_COUNT_EXTRA = ".COMMENTS_COUNT_EXTRA"
    const val CURRENT_MARKER_REF_INDEX_EXTRA = ".CURRENT_MARKER_REF_INDEX_EXTRA"
    const val DEEP_LINK_COMMENT_ID_EXTRA = ".DEEP_LINK_COMMENT_ID_EXTRA"
}
