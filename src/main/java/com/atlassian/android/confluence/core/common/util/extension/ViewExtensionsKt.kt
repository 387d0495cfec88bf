package com.atlassian.android.confluence.core.common.util.extension

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ViewAnimator
import com.google.android.material.snackbar.Snackbar

/**
 * Shows the view when [visible] is true, otherwise sets it to GONE.
 */
fun View.visibileIf(visible: Boolean) {
    // GONE rather than INVISIBLE, so the hidden view takes no layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Inline function for post UI operation
 * Runs [action] once, after the next global layout of the view
 * viewTreeObserver dispatches a onGlobalLayout when view is laid out
 */
inline fun View.onGlobalLayout(crossinline action: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing the listener before running action keeps it to one run, even if action
            // causes another layout.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            action()
        }
    })
}

/**
 * Makes a [Snackbar] on this view, lets [setup] configure it and shows it.
 */
fun View.snackbar(message: Int, duration: Int = Snackbar.LENGTH_LONG, setup: Snackbar.() -> Unit = {}) {
    Snackbar.make(this, message, duration).apply {
        // setup runs before show, so its changes apply before the snackbar appears.
        setup(this)
        show()
    }
}

fun View.snackbar(message: String, duration: Int = Snackbar.LENGTH_LONG, setup: Snackbar.() -> Unit = {}) {
    Snackbar.make(this, message, duration).apply {
        setup(this)
        show()
    }
}

/**
 * Displays the child at [childIndex] only when it is not already the displayedChild
 */
fun ViewAnimator.displayChildIfNotDisplayed(childIndex: Int) {
    // Skips the setter when the child is already shown, avoiding a needless switch.
    if (displayedChild != childIndex) displayedChild = childIndex
}
