/*
 * Parses an optional color string to an Android color int, giving null for null or unparseable
 * input.
 */
@file:JvmName("AdaptiveToolbarItemKt")

package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.graphics.Color

fun String?.safeToColorInt(): Int? {
    return runCatching { this?.let { Color.parseColor(it) } }.getOrNull()
}
