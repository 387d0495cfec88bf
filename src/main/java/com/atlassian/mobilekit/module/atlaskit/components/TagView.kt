/*
 * Provides preset colour schemes for tags. Each Appearance holds a text colour and two background
 * colour resources. createBackground takes the base drawable from BaseAppearance and fills it with
 * a colour state list, so the pressed state shows the pressed colour and other states show the
 * normal one. Because the constructor is private, only the companion presets exist; TagSpan reads
 * textColor and calls createBackground.
 */
package com.atlassian.mobilekit.module.atlaskit.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable

import androidx.annotation.ColorRes

import com.atlassian.mobilekit.module.atlaskit.R

class TagView {
    class Appearance private constructor(
        @ColorRes val textColor: Int,
        @ColorRes private val backgroundColor: Int,
        @ColorRes private val pressedBackgroundColor: Int
    ) : BaseAppearance {
        /**
         * Entries are matched in order, and the second entry acts as the fallback for all other
         * states, so the pressed entry must come first.
         */
        private val backgroundStates = arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf(0))

        override fun createBackground(
            context: Context,
            shape: BaseAppearance.Shape
        ): GradientDrawable {
            val drawable = super.createBackground(context, shape)
            val primaryVariant = context.resources.getColor(pressedBackgroundColor, context.theme)
            val variant = context.resources.getColor(backgroundColor, context.theme)
            // The colours are listed in the same order as backgroundStates, so the pressed colour
            // pairs with the pressed state.
            val colors = intArrayOf(primaryVariant, variant)
            drawable.setColor(ColorStateList(backgroundStates, colors))
            return drawable
        }

        companion object {
            /**
             * TagSpan uses this preset when no appearance is given.
             */
            val standard = Appearance(R.color.N500, R.color.N20, R.color.N10)
            val inverted = Appearance(R.color.N0, R.color.N500, R.color.N400)
            val yellow = Appearance(R.color.N800, R.color.Y200, R.color.Y100)
            val red = Appearance(R.color.N800, R.color.R100, R.color.R75)
            val purple = Appearance(R.color.N800, R.color.P100, R.color.P75)
            val blue = Appearance(R.color.N800, R.color.B100, R.color.B75)
            val green = Appearance(R.color.N800, R.color.G200, R.color.G100)
            val teal = Appearance(R.color.N800, R.color.T200, R.color.T100)
            val subtleStandard = Appearance(R.color.N500, R.color.N30, R.color.N20)
            val subtleYellow = Appearance(R.color.N500, R.color.Y100, R.color.Y75)
            val subtleRed = Appearance(R.color.N500, R.color.R75, R.color.R50)
            val subtlePurple = Appearance(R.color.P500, R.color.P75, R.color.P50)
            val subtleBlue = Appearance(R.color.B500, R.color.B75, R.color.B50)
            val subtleTeal = Appearance(R.color.N500, R.color.T100, R.color.T75)
            val subtleGreen = Appearance(R.color.G500, R.color.G100, R.color.G75)
        }
    }
}
