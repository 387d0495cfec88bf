package com.atlassian.android.confluence.core.feature.feedback.commands

import com.atlassian.android.confluence.core.feature.feedback.network.TemporaryAttachment

/**
 * Result for creating and uploading customer's attachment for the JSD ticket.
 */
internal sealed class AttachmentResult {
    /**
     * Used when there is no screenshot to upload.
     */
    object NotRequired : AttachmentResult()

    data class Success(val attachment: TemporaryAttachment) : AttachmentResult()

    /**
     * Upload errors are carried here instead of thrown, so the feedback itself is still posted.
     */
    data class Failed(
        val error: Throwable
    ) : AttachmentResult()
}
