/*
 * Activity extensions that pin the screen to its current orientation and release it again;
 * unlocking also clears the window's not-touchable flag.
 */
@file:JvmName("ActivityScreenOrientationExtensionsKt")

package com.atlassian.android.confluence.core.common.util

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.WindowManager

/**
 * lockOrientation
 *
 * Locks the activity to its current screen orientation (landscape or portrait, following the sensor).
 */
fun Activity.lockOrientation() {
    val currentOrientation = resources.configuration.orientation
    // Anything that is not landscape, including an undefined orientation, becomes portrait; the
    // sensor variants still allow the reversed rotation.
    this.requestedOrientation = if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    } else {
        ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
    }
}

fun Activity.unlockOrientation() {
    this.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    // FULL_USER hands rotation back to the user's rotation settings.
    this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER
}
