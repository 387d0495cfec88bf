/*
 * Draws the presence dot as an oval drawable: its colour follows presence, and its padding follows
 * size. The ring around the dot comes from the background set by setBorderColor. The view always
 * measures as the indicator diameter of its current size, whatever the parent allows. setPresence
 * can animate a change, and for a removal it keeps the view visible until the animation ends.
 */
package com.atlassian.mobilekit.module.atlaskit.components

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import com.atlassian.mobilekit.module.atlaskit.R

/**
 * The dot at the corner of a user's avatar that shows the user's [Presence]; it is hidden for [Presence.NONE].
 */
class PresenceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val dot = GradientDrawable().apply { shape = GradientDrawable.OVAL }

    var presence: Presence = Presence.NONE
        set(value) {
            // Setting an equal value does nothing, so the same presence causes no relayout. The
            // colour is set even for NONE, although the view is then hidden.
            if (field != value) {
                visibility = if (value == Presence.NONE) View.GONE else View.VISIBLE
                dot.setColor(context.getColor(value.color))
                field = value
                requestLayout()
            }
        }

    var size: AvatarSize = AvatarSize.MEDIUM
        set(value) {
            if (field != value) {
                field = value
                // The padding is the size's indicator border radius, which insets the dot inside
                // the measured square.
                val padding = value.indicatorBorderRadius(context)
                setPadding(padding, padding, padding, padding)
                requestLayout()
            }
        }

    init {
        visibility = View.GONE
        setImageDrawable(dot)
        // A property setter does not run for the initial value, so the default size's padding has
        // to be applied here.
        val padding = size.indicatorBorderRadius(context)
        setPadding(padding, padding, padding, padding)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both measure specs are ignored; width and height are always the current size's indicator
        // diameter.
        val indicatorDiameter = size.indicatorDiameter(context)
        setMeasuredDimension(indicatorDiameter, indicatorDiameter)
    }

    fun setPresence(presence: Presence, animateTransition: Boolean = false) {
        // Read before the assignment overwrites the old presence. For example, ONLINE to BUSY
        // animates between values, NONE to ONLINE sets a value, and ONLINE to NONE removes one.
        val transitioningBetweenPresences = presence != Presence.NONE && this.presence != Presence.NONE
        this.presence = presence
        if (!animateTransition) {
            return
        }
        when {
            transitioningBetweenPresences -> animateIndicatorTransition(this, TransitionType.BETWEEN_VALUES)
            presence == Presence.NONE -> {
                // The setter has just hidden the view, so it is shown again for the removal
                // animation and hidden once the animation ends.
                visibility = View.VISIBLE
                animateIndicatorTransition(
                    this,
                    TransitionType.REMOVE_VALUE,
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            visibility = View.GONE
                        }
                    }
                )
            }
            else -> animateIndicatorTransition(this, TransitionType.SET_VALUE)
        }
    }

    fun setBorderColorRes(@ColorRes colorRes: Int) {
        setBorderColor(context.getColor(colorRes))
    }

    fun setBorderColor(@ColorInt color: Int) {
        // The colour multiplies the background drawable's pixels; if the drawable cannot be
        // loaded, the background becomes null.
        background = context.getDrawable(R.drawable.bg_presence)
            ?.apply {
                colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY)
            }
    }
}
