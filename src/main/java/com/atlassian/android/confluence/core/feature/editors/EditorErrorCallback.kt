package com.atlassian.android.confluence.core.feature.editors

/**
 * Allows the hosting editor Activity to be notified when operations fail.
 */
interface EditorErrorCallback {
    /**
     * EditorActivity implements this and sends each error to a snackbar or a full screen error.
     */
    fun showError(throwable: Throwable)
}
