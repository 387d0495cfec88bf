/*
 * Callback that logs, at verbose level, that cancelling a media file upload succeeded.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor

import com.atlassian.mobilekit.infrastructure.logging.Sawyer

internal object MediaUploadCancelledLogger : Function0<Unit> {
    override fun invoke() {
        Sawyer.unsafe.v(TAG, "cancelMediaFileUpload() cancelled successfully")
    }
}
