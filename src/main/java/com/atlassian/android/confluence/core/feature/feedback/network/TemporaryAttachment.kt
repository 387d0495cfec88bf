package com.atlassian.android.confluence.core.feature.feedback.network

/**
 * @property temporaryAttachmentId ID to reference in request fields
 */
data class TemporaryAttachment(val temporaryAttachmentId: String)
