package com.atlassian.android.confluence.core.feature.pagecomments.ui

import android.view.View

internal interface CommentEditorErrorDelegate {
    /**
     * Default duration of 5000 is handed to the fade-out of errorView.
     */
    fun showCommentsEditorError(errorView: View, showErrorDuration: Long = 5000L)

    fun cancelErrorAnimation()
}
