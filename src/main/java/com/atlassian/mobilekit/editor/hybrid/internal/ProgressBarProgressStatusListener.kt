package com.atlassian.mobilekit.editor.hybrid.internal

import android.widget.ProgressBar
import androidx.core.view.isVisible

/**
 * Shows the progress bar while the editor is loading. An error stops the animation and leaves the
 * bar full, so the interruption stays visible until the next update.
 */
internal class ProgressBarProgressStatusListener(
    private val progressBar: ProgressBar
) : FullEditorView.ProgressStatusListener {

    override fun updateProgressStatus(isLoading: Boolean, isError: Boolean) {
        progressBar.isIndeterminate = !isError
        if (isError) {
            progressBar.progress = progressBar.max
        }
        progressBar.isVisible = isLoading || isError
    }
}
