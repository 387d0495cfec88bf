/*
 * Holds one swatch: its colour resource, a label string resource, an analytics label and a checked
 * flag.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

data class TextColorPickerItem(
    @ColorRes val color: Int,
    @StringRes val description: Int,
    val analyticsDescription: String,
    private var checked: Boolean
)
