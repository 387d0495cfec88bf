/*
 * Sets FLAG_SECURE on a dialog's or activity's window, which keeps its content out of screenshots
 * and off non-secure displays; a null target or window is ignored.
 */
package com.atlassian.mobilekit.devicecompliance.screenshot

import android.app.Activity
import android.app.Dialog
import android.view.Window
import android.view.WindowManager.LayoutParams.FLAG_SECURE

/**
 * Helper class to mark dialogs or activities as secure screens
 */
object FlagSecureHelper {

    fun markSecure(dialog: Dialog?) {
        markSecure(dialog?.window)
    }

    fun markSecure(activity: Activity?) {
        markSecure(activity?.window)
    }

    private fun markSecure(window: Window?) {
        window?.setFlags(FLAG_SECURE, FLAG_SECURE)
    }
}
