/*
 * Inflates radio buttons from radio_color and gives each a state-list background built from two
 * generated swatches. createButtonTintList makes a single-color tint from the status text color,
 * independent of state.
 */
package com.atlassian.mobilekit.module.status

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

/**
 * Builds the status picker's color swatches: a rounded square in the status background color,
 * outlined in the status text color while checked.
 */
internal class ColorButtonFactory(private val context: Context) {

    fun createColorButton(statusColor: StatusColor, parent: RadioGroup?): RadioButton =
        (LayoutInflater.from(context).inflate(R.layout.radio_color, parent, false) as RadioButton).apply {
            // A RadioGroup tracks its checked child by view id, so each generated button gets its
            // own id.
            id = View.generateViewId()
            background = createBackgroundDrawable(statusColor)
        }

    fun createBackgroundDrawable(statusColor: StatusColor): Drawable =
        StateListDrawable().apply {
            // A StateListDrawable uses the first state set that matches, and the empty set matches
            // every state. The checked entry therefore has to be added before the default one.
            addState(intArrayOf(android.R.attr.state_checked), createSwatch(statusColor, true))
            addState(intArrayOf(), createSwatch(statusColor, false))
        }

    fun createButtonTintList(statusColor: StatusColor): ColorStateList =
        ColorStateList.valueOf(context.getColor(statusColor.textColor))

    /**
     * Both swatches share the shape, corner radius and background color; only the checked swatch
     * gets a stroke.
     */
    private fun createSwatch(statusColor: StatusColor, checked: Boolean): GradientDrawable =
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = context.resources.getDimension(R.dimen.btn_corner_radius)
            setColor(context.getColor(statusColor.backgroundColor))
            if (checked) {
                // setStroke takes a whole-pixel width, so this uses getDimensionPixelSize, while
                // cornerRadius accepts the float from getDimension.
                setStroke(
                    context.resources.getDimensionPixelSize(R.dimen.btn_stroke_width),
                    context.getColor(statusColor.textColor)
                )
            }
        }
}
