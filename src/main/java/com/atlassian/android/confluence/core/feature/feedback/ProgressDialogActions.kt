package com.atlassian.android.confluence.core.feature.feedback

/**
 * Implemented by the activity that shows the progress dialog while feedback is sent.
 */
interface ProgressDialogActions {
    fun showProgressDialog()

    fun dismissProgressDialog()
}
