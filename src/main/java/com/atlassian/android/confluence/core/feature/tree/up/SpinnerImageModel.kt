/*
 * Holds one spinner row: a drawable resource and its label.
 */
package com.atlassian.android.confluence.core.feature.tree.up

import androidx.annotation.DrawableRes

data class SpinnerImageModel(
        @DrawableRes val drawableRes: Int,
        val text: String
)
