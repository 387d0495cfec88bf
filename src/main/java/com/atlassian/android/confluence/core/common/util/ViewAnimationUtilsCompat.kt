package com.atlassian.android.confluence.core.common.util

import android.animation.Animator
import android.view.View
import android.view.ViewAnimationUtils

/**
 * A circular reveal (or conceal) of [view] around (centerX, centerY), from startRadius to endRadius.
 */
object ViewAnimationUtilsCompat {

    @JvmStatic
    fun createCircularReveal(
        view: View,
        centerX: Int,
        centerY: Int,
        startRadius: Float,
        endRadius: Float
    ): Animator = ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, endRadius)
}
