/*
 * No-argument callback that only logs, at verbose level, that cancelling a media file upload
 * succeeded.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor

import com.atlassian.mobilekit.infrastructure.logging.Sawyer

internal object EditPagePresenterCancelMediaFileUpload3 : () -> Unit {
    override fun invoke() {
        Sawyer.unsafe.v("EditPagePresenter", "cancelMediaFileUpload() cancelled successfully")
    }
}
