/*
 * Shows long toasts and long snackbars. The companion's static functions each create a new
 * instance and delegate to it, and the class holds no state between calls. Resource-id overloads
 * resolve their text through the context and then pass it to the string versions. createSnackBar
 * only builds a snackbar, and showing it is left to the caller.
 */
package com.atlassian.mobilekit.module.mediaservices.common.util

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import com.atlassian.mobilekit.module.mediaservices.common.R
import com.google.android.material.snackbar.Snackbar

class NotificationUtils {

    companion object {
        @JvmStatic
        fun showToast(context: Context, @StringRes stringResourceId: Int) {
            // A fresh, stateless instance is made on every call.
            NotificationUtils().showLongToast(context, stringResourceId)
        }

        @JvmStatic
        fun showToast(context: Context, message: String) {
            NotificationUtils().showLongToast(context, message)
        }

        @JvmStatic
        fun goToSettingsSnackbar(context: Context, view: View, @StringRes stringResourceId: Int) {
            NotificationUtils().showGoToSettingsSnackBar(context, view, stringResourceId)
        }

        @JvmStatic
        fun getSnackBar(view: View, message: String, actionTitle: String, action: View.OnClickListener): Snackbar {
            return NotificationUtils().createSnackBar(view, message, actionTitle, action)
        }
    }

    fun showLongToast(context: Context, @StringRes stringResourceId: Int) {
        showLongToast(context, context.getString(stringResourceId))
    }

    fun showLongToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).apply {
            this.show()
        }
    }

    /**
     * The action label comes from the mediaservices_common_action_settings resource, and the
     * message is resolved from stringResourceId.
     */
    fun showGoToSettingsSnackBar(context: Context, view: View, @StringRes stringResourceId: Int) {
        createSnackBar(
            view,
            context.getString(stringResourceId),
            context.getString(R.string.mediaservices_common_action_settings),
            View.OnClickListener {
                // The listener captures context and uses it when tapped to open this app's
                // settings screen.
                IntentUtils.openApplicationSettings(context)
            }
        ).show()
    }

    /**
     * Builds a long-duration snackbar anchored through view with one action button, and does not
     * display it.
     */
    fun createSnackBar(view: View, message: String, actionTitle: String, action: View.OnClickListener): Snackbar {
        return Snackbar.make(view, message, Snackbar.LENGTH_LONG).apply {
            setAction(actionTitle, action)
        }
    }

}
