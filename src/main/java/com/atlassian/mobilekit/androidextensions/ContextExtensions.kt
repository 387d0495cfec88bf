/*
 * Extension helpers on Context that resolve theme attributes, convert between dp, sp and pixels,
 * load drawables and walk ContextWrapper chains to reach an Activity. Each is a standalone call;
 * only safelyGetDrawable uses the private fixDrawable and its two state arrays.
 */
package com.atlassian.mobilekit.androidextensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.net.ConnectivityManager
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import androidx.annotation.AttrRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import kotlin.math.roundToInt

// Context

val Context.inputMethodManager: InputMethodManager
    get() = getSystemService(InputMethodManager::class.java)

/**
 * Treats the value as sp, so the result follows the user's font scale, and the float result is
 * truncated rather than rounded.
 */
fun Context.resolveScaledDimen(textSize: Float) = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP,
    textSize,
    resources.displayMetrics
).toInt()

fun Context.safelyGetDrawable(@DrawableRes drawable: Int): Drawable? {
    // Falls back to the platform loader when AppCompat gives null, and any drawable found is
    // passed through fixDrawable.
    val d = AppCompatResources.getDrawable(this, drawable) ?: getDrawable(drawable)
    return d?.also {
        fixDrawable(it)
    }
}

fun Context.getStringFromAttributes(@AttrRes attribute: Int): String? =
    TypedValue().also {
        theme.resolveAttribute(attribute, it, true)
    }.string?.toString()

/**
 * Unwraps ContextWrapper layers recursively; a context with no Activity underneath counts as not
 * destroyed.
 */
fun Context.isActivityDestroyed(): Boolean =
    when (this) {
        is Activity -> isDestroyed
        is ContextWrapper -> baseContext.isActivityDestroyed()
        else -> false
    }

fun Context.resolveActivity(): Activity? =
    when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.resolveActivity()
        else -> null
    }

/**
 * Rounds to nearest: at density 1.5, 3 dp gives 4.5, which becomes 5 px.
 */
fun Context.dpToPx(dp: Int) = (dp * resources.displayMetrics.density).roundToInt()

fun Context.dpToPx(dp: Float) = (dp * resources.displayMetrics.density).roundToInt()

/**
 * Truncates instead: at density 1.5, 5 px gives 3.33, which becomes 3 dp.
 */
fun Context.pxToDp(px: Int) = (px / resources.displayMetrics.density).toInt()

fun Context.getColorFromAttributes(@AttrRes attrResource: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attrResource, typedValue, true)
    return typedValue.data
}

fun getDimenPixels(context: Context?, @DimenRes dimenRes: Int): Int {
    return if (context != null) context.resources.getDimensionPixelSize(dimenRes) else 0
}

private val checkedStateSet = intArrayOf(android.R.attr.state_checked)
private val emptyStateSet = IntArray(0)

@Suppress("Deprecation")
private fun fixDrawable(drawable: Drawable) {
    if (drawable is VectorDrawable) {
        // State on drawable has to be changed to fix an Android bug related to Vector Drawables.
        val state = drawable.state
        // Chooses a state that differs from the current one, checked when it is empty and empty
        // otherwise, so the assignment below is a real change before the original is put back.
        val inverseState = if (state.isEmpty()) checkedStateSet else emptyStateSet
        drawable.state = inverseState
        drawable.state = state // Restore the original state
    }
}

fun Context.isNetworkConnected(): Boolean {
    (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)?.run {
        activeNetworkInfo?.run {
            return isConnected
        }
    }
    return false
}


/**
    Returns true if the device is in landscape mode.
    Returns false in portrait mode or if we cannot determine the device orientation.
*/
fun Context.isLandscape(): Boolean =
    resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
