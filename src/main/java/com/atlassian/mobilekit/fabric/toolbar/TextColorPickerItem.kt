/*
 * Value for one picker entry: color, optional border color, text used as content description, and
 * the label returned for analytics lookups.
 */
package com.atlassian.mobilekit.fabric.toolbar

import androidx.annotation.ColorInt

data class TextColorPickerItem(
    @ColorInt val color: Int,
    @ColorInt val borderColor: Int? = null,
    val description: String? = null,

    val analyticsDescription: String
)
