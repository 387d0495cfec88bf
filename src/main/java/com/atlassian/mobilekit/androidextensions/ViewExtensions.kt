/*
 * Kotlin helpers on View: they read styled attributes and always recycle them, run a one-shot
 * action before the next draw, convert dp, and show, hide or restart the soft keyboard.
 */
package com.atlassian.mobilekit.androidextensions

import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

inline fun View.obtainStyledAttributes(
    set: AttributeSet?,
    attrs: IntArray,
    defStyleAttr: Int,
    defStyleRes: Int = 0,
    block: (TypedArray) -> Unit
) {
    // When set or the theme is null, block never runs.
    set?.let { attributeSet ->
        context.theme?.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, defStyleRes)?.let {
            try {
                block(it)
            } finally {
                // The finally block recycles the TypedArray even if block throws.
                it.recycle()
            }
        }
    }
}

private fun canExecuteDrawAction(view: View): Boolean = !view.context.isActivityDestroyed() && view.viewTreeObserver.isAlive

fun View.onPreDraw(showFrame: Boolean, action: Runnable) {
    if (canExecuteDrawAction(this)) this.viewTreeObserver.addOnPreDrawListener(object :
        ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // This re-check happens when the frame is drawn; if it fails, the listener stays
            // registered and action waits.
            if (canExecuteDrawAction(this@onPreDraw)) {
                this@onPreDraw.viewTreeObserver.removeOnPreDrawListener(this)

                action.run()
            }

            // Returning false cancels this frame's draw, whether or not action ran.
            return showFrame
        }
    })
}

fun View.dpToPx(dp: Int) = context.dpToPx(dp)

fun View.showSoftKeyboard() {
    // The keyboard is only requested when the view accepts focus.
    if (requestFocus()) {
        context.inputMethodManager?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun View.hideSoftKeyboard() {
    context.inputMethodManager?.hideSoftInputFromWindow(this.windowToken, 0)
}

fun View.restartInput() {
    if (requestFocus()) {
        context.inputMethodManager?.restartInput(this)
    }
}
