package com.atlassian.android.confluence.viewpagecomments.comments.provider.model

/**
 * Where a comment sits: below the page (FOOTER) or on a selection of its text (INLINE). The names match the
 * location types that the server gives.
 */
enum class CommentType {
    FOOTER,
    INLINE
}
