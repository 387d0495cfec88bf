package com.atlassian.android.confluence.core.feature.pagecomments.model

/**
 * How a comment message is highlighted; only two states exist.
 */
enum class CommentHighlight {
    /** If the comment is currently open in the sidebar */
    ACTIVE,

    /** Standard comment message */
    DEFAULT
}
