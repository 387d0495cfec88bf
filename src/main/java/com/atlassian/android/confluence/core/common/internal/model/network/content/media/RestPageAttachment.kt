/*
 * Immutable description of one attachment: content id, file id, name, MIME type, size.
 */
package com.atlassian.android.confluence.core.common.internal.model.network.content.media

data class RestPageAttachment(
    val contentId: Long,
    val fileId: String,
    val name: String,
    val mimeType: String,
    val size: Long
)
