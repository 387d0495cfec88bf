package com.atlassian.mobilekit.androidextensions

import android.content.Context
import androidx.annotation.DimenRes

/**
 * The dimension's size in whole pixels.
 */
fun Context.getDimenPixels(@DimenRes dimenRes: Int): Int = getDimenPixels(this, dimenRes)
