/*
 * Activity extensions that read and set immersive-sticky fullscreen through the decor view's
 * system UI flags. When the window or decor view is absent, reading gives false and setting does
 * nothing.
 */
package com.atlassian.mobilekit.module.mediaservices.extension

import android.app.Activity
import android.view.View

fun Activity.isImmersiveFullscreen(): Boolean = this.window?.decorView?.let {
    // True only when the immersive sticky bit is set; other flags are ignored.
    this.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY == View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
} ?: false

fun Activity.setImmersiveFullscreen(value: Boolean) {
    if (value) {
        this.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }
    else {
        // Clears the immersive and hide flags but keeps the three layout flags.
        this.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }
}
