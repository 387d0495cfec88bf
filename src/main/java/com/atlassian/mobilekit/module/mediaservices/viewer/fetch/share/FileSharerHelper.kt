/*
 * Adapts the progress indicator for callers on background threads: every public method posts its
 * work to the indicator's UI thread, so FileSharer can call them from an IO coroutine. Hiding also
 * resets the wheel to zero. A cancel click hides the overlay before it runs the caller's callback.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch.share

import android.view.View

internal class FileSharerHelper(
    private val circularProgressIndicator: CircularProgressIndicator,
    private val onOverlayShown: () -> Unit,
    private val onOverlayHidden: () -> Unit
) {
    fun setProgress(percent: Int) = onMain { circularProgressIndicator.setProgress(percent) }

    fun showSharingProgressOverlay(onCancelClicked: () -> Unit) = onMain {
        circularProgressIndicator.show()
        circularProgressIndicator.onCancelClicked(View.OnClickListener {
            hideSharingProgressOverlay()
            onCancelClicked()
        })
        onOverlayShown()
    }

    fun hideSharingProgressOverlay() = onMain {
        circularProgressIndicator.hide()
        circularProgressIndicator.setProgress(0)
        onOverlayHidden()
    }

    // Runs the block on the indicator's UI thread.
    private fun onMain(block: () -> Any) {
        circularProgressIndicator.post { block() }
    }
}
