package com.atlassian.android.confluence.core.common.util

import android.view.View
import com.atlassian.android.confluence.core.base.R
import com.atlassian.android.confluence.core.common.util.extension.snackbar
import com.google.android.material.snackbar.Snackbar
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Show an undo snackbar and wait until one of these conditions are:
 * 1. Snackbar is dismissed by user clicking timeout
 * 2. Snackbar is dismissed by user clicking on the undo action
 *
 * This method returns if the undo action was used
 *
 * @param message snackbar message to be shown
 * @return boolean indicating if the source was clicking the undo action
 */
suspend fun View.showUndoSnackbar(message: String) = suspendCancellableCoroutine<Boolean> { continuation ->
    snackbar(message, Snackbar.LENGTH_LONG) {
        // The empty action still shows the undo button, and tapping it dismisses with
        // DISMISS_EVENT_ACTION, which is reported as true.
        setAction(R.string.undo) { }
        // user can swipe dismiss our message (or click timeouts)
        val callback = object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                /**
                 * Snackbar.Callback extends [BaseCallback] and handles 1 or more events:
                 * 1. clicking undo button ==> [Snackbar.Callback.DISMISS_EVENT_ACTION]
                 * 2. timeout expired with no user interaction ==> [Snackbar.Callback.DISMISS_EVENT_TIMEOUT]
                 * 3. user swiped away ==> [Snackbar.Callback.DISMISS_EVENT_SWIPE],
                 */
                if (continuation.isActive) {
                    // Any event outside these four, which is the action click, counts as undo.
                    if (isDismissEvent(event)) {
                        continuation.resume(false)
                    } else {
                        /* event is intended undo action event */
                        continuation.resume(true)
                    }
                    // Detach once resumed so a later dismissal cannot reach a finished
                    // continuation.
                    removeCallback(this)
                }
            }
        }
        // add the callback to respond to onDismiss
        addCallback(callback)
        // when coroutine cancellation happens remove the callback
        continuation.invokeOnCancellation { removeCallback(callback) }
    }
}

/**
 * MANUAL and CONSECUTIVE dismissals, where a newer snackbar replaced this one, also mean undo was
 * not used.
 */
private fun isDismissEvent(event: Int): Boolean {
    return event == Snackbar.Callback.DISMISS_EVENT_MANUAL ||
        event == Snackbar.Callback.DISMISS_EVENT_TIMEOUT ||
        event == Snackbar.Callback.DISMISS_EVENT_SWIPE ||
        event == Snackbar.Callback.DISMISS_EVENT_CONSECUTIVE
}
