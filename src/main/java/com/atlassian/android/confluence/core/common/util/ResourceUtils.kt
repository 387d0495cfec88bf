/*
 * Extension functions on Context, View and Fragment that return Lazy values for colors,
 * dimensions, integers, strings, theme attributes, vector drawables and fractions. Each lookup
 * runs only when the Lazy is first read, and the result is then cached, so these fit `by` property
 * delegation on objects that may not yet have a usable context when they are constructed. String
 * variants share internalString, and theme color variants share themeAttributeColorInternal.
 */
package com.atlassian.android.confluence.core.common.util

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.FractionRes
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.atlassian.android.confluence.core.common.util.android.SystemUtils

/**
 * The lazy block runs once and keeps its result, so a later change to the resources or theme is
 * not reflected in a value already read.
 */
fun Context.colorFor(@ColorRes res: Int): Lazy<Int> = lazy {
    ContextCompat.getColor(this, res)
}

fun View.colorFor(@ColorRes res: Int): Lazy<Int> = lazy {
    ContextCompat.getColor(context, res)
}

fun Fragment.colorFor(@ColorRes res: Int): Lazy<Int> = lazy {
    // The Fragment variants use context!!, so the first read must happen while the fragment is
    // attached; otherwise a NullPointerException is thrown, nothing is cached, and the next read
    // retries.
    ContextCompat.getColor(context!!, res)
}

/**
 * getDimension returns the density-scaled value, for example 8dp at density 2.0 gives 16.0.
 */
fun Context.dimenFor(@DimenRes res: Int): Lazy<Float> = lazy {
    resources.getDimension(res)
}

fun View.dimenFor(@DimenRes res: Int): Lazy<Float> = lazy {
    context.resources.getDimension(res)
}

fun Fragment.dimenFor(@DimenRes res: Int): Lazy<Float> = lazy {
    context!!.resources.getDimension(res)
}

/**
 * getDimensionPixelSize rounds to whole pixels and turns any nonzero size smaller than one pixel
 * into 1.
 */
fun Context.dimenPixelSizeFor(@DimenRes res: Int): Lazy<Int> = lazy {
    resources.getDimensionPixelSize(res)
}

fun View.dimenPixelSizeFor(@DimenRes res: Int): Lazy<Int> = lazy {
    context.resources.getDimensionPixelSize(res)
}

fun Fragment.dimenPixelSizeFor(@DimenRes res: Int): Lazy<Int> = lazy {
    context!!.resources.getDimensionPixelSize(res)
}

fun Context.intFor(@IntegerRes res: Int): Lazy<Int> = lazy {
    resources.getInteger(res)
}

fun View.intFor(@IntegerRes res: Int): Lazy<Int> = lazy {
    context.resources.getInteger(res)
}

fun Fragment.intFor(@IntegerRes res: Int): Lazy<Int> = lazy {
    context!!.resources.getInteger(res)
}

/**
 * If using formatArgs, use %[index]$[data type ie. string or integer] instead of just %
 */
fun Context.stringFor(@StringRes res: Int, vararg formatArgs: String): Lazy<String> = lazy {
    internalString(res, this, *formatArgs)
}

fun View.stringFor(@StringRes res: Int, vararg formatArgs: String): Lazy<String> = lazy {
    internalString(res, context, *formatArgs)
}

fun Fragment.stringFor(@StringRes res: Int, vararg formatArgs: String): Lazy<String> = lazy {
    internalString(res, context!!, *formatArgs)
}

/**
 * With no format args the string is returned unformatted, so a literal % is not parsed; with args,
 * "%1$s items" and "3" yields "3 items".
 */
private fun internalString(res: Int, context: Context, vararg formatArgs: Any): String = if (formatArgs.isEmpty()) {
    context.getString(res)
} else {
    context.getString(res, *formatArgs)
}

/**
 * Note, only use this if dealing with theme level attributes. For resource level, use the other delegate methods.
 */
fun Context.getAttribute(@AttrRes res: Int): Lazy<Int> = lazy {
    SystemUtils.getAttribute(this, res)
}

fun View.getAttribute(@AttrRes res: Int): Lazy<Int> = lazy {
    SystemUtils.getAttribute(context, res)
}

fun Fragment.getAttribute(@AttrRes res: Int): Lazy<Int> = lazy {
    SystemUtils.getAttribute(context!!, res)
}

fun Context.vectorDrawableFor(@DrawableRes res: Int): Lazy<VectorDrawableCompat> = lazy {
    // create returns null when the resource cannot be inflated as a vector, and !! turns that into
    // an exception on first read.
    VectorDrawableCompat.create(resources, res, theme)!!
}

fun View.vectorDrawableFor(@DrawableRes res: Int): Lazy<VectorDrawableCompat> = lazy {
    VectorDrawableCompat.create(resources, res, context.theme)!!
}

fun Fragment.vectorDrawableFor(@DrawableRes res: Int): Lazy<VectorDrawableCompat> = lazy {
    VectorDrawableCompat.create(resources, res, context!!.theme)!!
}

fun Context.fractionFor(@FractionRes res: Int): Lazy<Float> = lazy {
    // With base and pbase of 1 the fraction is returned as declared.
    resources.getFraction(res, 1, 1)
}

fun View.fractionFor(@FractionRes res: Int): Lazy<Float> = lazy {
    // With base and pbase of 1 the fraction is returned as declared.
    resources.getFraction(res, 1, 1)
}

fun Fragment.fractionFor(@FractionRes res: Int): Lazy<Float> = lazy {
    // With base and pbase of 1 the fraction is returned as declared.
    resources.getFraction(res, 1, 1)
}

/**
 * Fetch the current theme's color.
 */
fun Fragment.themeAttributeColorFor(@AttrRes attrColor: Int): Lazy<Int> = lazy {
    // requireContext throws IllegalStateException rather than NullPointerException when the
    // fragment is not attached.
    requireContext().themeAttributeColorInternal(attrColor)
}

fun View.themeAttributeColorFor(@AttrRes attrColor: Int): Lazy<Int> = lazy {
    context.themeAttributeColorInternal(attrColor)
}

private fun Context.themeAttributeColorInternal(@AttrRes attrColor: Int): Int {
    // The attribute array has a single entry, so index 0 below refers to attrColor.
    val typedArray = theme.obtainStyledAttributes(intArrayOf(attrColor))

    return try {
        // Color.TRANSPARENT is returned when the theme does not define the attribute.
        typedArray.getColor(0, Color.TRANSPARENT)
    } finally {
        // Recycling in finally releases the TypedArray even if getColor throws.
        typedArray.recycle()
    }
}
