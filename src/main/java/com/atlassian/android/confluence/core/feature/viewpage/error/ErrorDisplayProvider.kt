/*
 * Shows user messages either as a snackbar attached to a root view or as a toast tied to the
 * constructor's context. Call setRootView before snackbar; until then, or whenever the weakly held
 * view reads as null, snackbar does nothing, while toast still works.
 */
package com.atlassian.android.confluence.core.feature.viewpage.error

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import com.atlassian.android.confluence.core.common.util.delegate.Weak
import com.atlassian.android.confluence.core.common.util.extension.snackbar
import com.google.android.material.snackbar.Snackbar

class ErrorDisplayProvider(private val context: Context) {

    // Root view is only held through a weak reference
    private var rootV by Weak<View>()

    fun setRootView(view: View) {
        rootV = view
    }

    fun snackbar(@StringRes message: Int, duration: Int = Snackbar.LENGTH_LONG, setup: Snackbar.() -> Unit = { }) {
        (rootV ?: return).snackbar(message, duration, setup)
    }

    fun toast(@StringRes message: Int, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(context, message, duration).show()
    }

}
