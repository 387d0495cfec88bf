/*
 * Requests the soft keyboard for a view and retries after a delay when the request is refused.
 */
package com.atlassian.mobilekit.editor.core.internal

import android.view.View
import android.view.inputmethod.InputMethodManager
import com.atlassian.mobilekit.androidextensions.inputMethodManager

internal fun View.showSoftKeyboardWithRetry(retryCount: Int, delayMillis: Long = 100) {
    // If the view cannot take focus, nothing is requested and no retry is scheduled.
    if (this.requestFocus()) {
        val inputMethodManager = this.context.inputMethodManager
        val success = inputMethodManager?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        // Retry only when the keyboard request was actually rejected
        if (success == false && retryCount > 0) {
            // A null input method manager yields a null result, which also ends retries. With
            // retryCount 2 there are up to three attempts, each 100 ms apart by default.
            this.postDelayed(
                {
                    showSoftKeyboardWithRetry(retryCount - 1, delayMillis)
                },
                delayMillis
            )
        }
    }
}
