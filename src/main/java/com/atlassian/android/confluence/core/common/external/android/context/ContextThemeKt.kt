/*
 * Reads a color from the current theme for one attribute, wrapped in a lazy so the lookup runs on
 * first access.
 */
@file:JvmName("ContextThemeKt")

package com.atlassian.android.confluence.core.common.external.android.context

import android.content.Context
import android.view.View

fun Context.themeAttributeColorFor(attrColor: Int) =
    lazy { themeAttributeColorInternal(this, attrColor) }

private fun themeAttributeColorInternal(context: Context, attrColor: Int): Int {
    val attrs = intArrayOf(attrColor)
    val array = context.theme.obtainStyledAttributes(attrs)

    return try {
        // Index 0 is the single requested attribute, and an unresolved attribute yields the
        // default 0.
        array.getColor(0, 0)
    } finally {
        array.recycle()
    }
}

fun View.themeAttributeColorFor(attrColor: Int) = context!!.themeAttributeColorFor(attrColor)
