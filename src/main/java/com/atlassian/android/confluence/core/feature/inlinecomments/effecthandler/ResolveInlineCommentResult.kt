package com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler

/**
 * Result of resolving or reopening an inline comment.
 */
data class ResolveInlineCommentResult(
    val user: String?,
    val time: String?
)
