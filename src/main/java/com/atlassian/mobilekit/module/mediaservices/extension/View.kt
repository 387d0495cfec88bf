package com.atlassian.mobilekit.module.mediaservices.extension

import android.view.View

/**
 * VISIBLE when true, GONE when false.
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * INVISIBLE when true, VISIBLE when false.
 */
fun View.setInvisible(invisible: Boolean) {
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

val View.isGone: Boolean
    get() = visibility == View.GONE
