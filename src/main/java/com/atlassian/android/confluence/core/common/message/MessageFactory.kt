/*
 * Helpers for Material snackbars: two factories build one from a string or a string resource and
 * recolor its message text, and generic extensions register a dismissal callback or apply a block
 * only when a condition holds.
 */
package com.atlassian.android.confluence.core.common.message

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import com.atlassian.android.confluence.core.base.R
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/**
 * Wraps the lambda in a callback that overrides only onDismissed, registers it, and returns it so
 * the caller can keep it for later removal.
 */
inline fun <T : BaseTransientBottomBar<T>> BaseTransientBottomBar<T>.onDismiss(
    crossinline callback: (T, Int) -> Unit
): BaseTransientBottomBar.BaseCallback<T> {
    val oAninmatorCallback = object : BaseTransientBottomBar.BaseCallback<T>() {
        override fun onDismissed(transientBottomBar: T, event: Int) {
            callback(transientBottomBar, event)
        }
    }

    this.addCallback(oAninmatorCallback)
    return oAninmatorCallback
}

/**
 * Runs block only when condition is true and returns the receiver either way, so calls can be
 * chained.
 */
inline fun <T> T.applyIf(condition: Boolean, block: T.() -> Unit): T {
    if (condition) {
        block(this)
    }
    return this
}

fun makeSnackbar(view: View, message: String, duration: Int): Snackbar =
    Snackbar.make(view, message, duration).apply {
        // Recolors the message text found by its snackbar_text id.
        this.view.findViewById<TextView>(R.id.snackbar_text).apply {
            setTextColor(ResourcesCompat.getColor(view.resources, R.color.text_alt, null))
        }
    }

fun makeSnackbar(view: View, @StringRes resId: Int, duration: Int): Snackbar =
    Snackbar.make(view, resId, duration).apply {
        this.view.findViewById<TextView>(R.id.snackbar_text).apply {
            setTextColor(ResourcesCompat.getColor(view.resources, R.color.text_alt, null))
        }
    }
