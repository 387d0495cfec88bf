package com.atlassian.mobilekit.fabric.common

import android.graphics.Color

// Perceived brightness of the colour, weighted per channel
fun isLight(color: Int): Boolean {
    // Example: pure red gives 299 * 255 / 1000 = 76, so isLight is false.
    val brightness = (299 * Color.red(color) + 587 * Color.green(color) + 114 * Color.blue(color)) / 1000
    return brightness >= 128
}
