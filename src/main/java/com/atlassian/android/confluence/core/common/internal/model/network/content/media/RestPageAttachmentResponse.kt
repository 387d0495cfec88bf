/*
 * Immutable holder for a single string of editor HTML.
 */
package com.atlassian.android.confluence.core.common.internal.model.network.content.media

data class RestPageAttachmentResponse(
    val editorHtml: String
)
