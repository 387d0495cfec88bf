/*
 * Holds the marker reference, if any, and the id of a created comment.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.provider

data class CreateInlineCommentResult(val markerRef: String?, val commentId: String)
