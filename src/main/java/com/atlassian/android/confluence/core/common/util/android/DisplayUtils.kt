package com.atlassian.android.confluence.core.common.util.android

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * This many dp in pixels, at the screen's density.
 */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()
