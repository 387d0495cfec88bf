/*
 * View helpers that toggle between VISIBLE and GONE, run an action once after the next global
 * layout, and show a Snackbar that defaults to a long duration, applying an optional setup block
 * before show.
 */
package com.atlassian.android.confluence.core.common.util.extension

import android.view.View
import android.view.ViewTreeObserver
import com.google.android.material.snackbar.Snackbar

fun View.visibileIf(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.onGlobalLayout(action: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener is removed before the action runs, so the action fires on the first
            // layout pass only.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            action.invoke()
        }
    })
}

fun View.snackbar(message: Int, duration: Int = Snackbar.LENGTH_LONG, setup:  Snackbar.() -> Unit = {}) {
    Snackbar
        .make(this, message, duration)
        .apply(setup)
        .show()
}

fun View.snackbar(message: String, duration: Int = Snackbar.LENGTH_LONG, setup:  Snackbar.() -> Unit = {}) {
    Snackbar
        .make(this, message, duration)
        .apply(setup)
        .show()
}
