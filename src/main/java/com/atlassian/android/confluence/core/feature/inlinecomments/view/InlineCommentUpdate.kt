package com.atlassian.android.confluence.core.feature.inlinecomments.view

/**
 * Carries the resolved flag, marker ref and index of one changed inline comment.
 */
data class InlineCommentUpdate(val isResolved: Boolean, val markerRef: String, val index: Int)
