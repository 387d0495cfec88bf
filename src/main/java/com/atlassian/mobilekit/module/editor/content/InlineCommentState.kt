/*
 * Pairs an inline comment with whether it has been resolved.
 */
package com.atlassian.mobilekit.module.editor.content

data class InlineCommentState(val comment: InlineComment, val isResolved: Boolean)
