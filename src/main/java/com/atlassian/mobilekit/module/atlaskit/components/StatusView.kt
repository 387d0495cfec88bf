/*
 * A square icon view that shows one status badge (approved, declined or locked), or hides itself
 * for NONE, and takes its measure and padding from an AvatarSize. Construction reads the
 * avatarSize and status attributes through the same setters that code uses, then applies padding
 * for the resulting size. onMeasure reports a square of the size's indicator diameter and ignores
 * the parent's constraints. setStatus adds optional animation on top of the status setter and
 * picks the transition from the old and new values. setBorderColor tints a presence background
 * behind the icon.
 */
package com.atlassian.mobilekit.module.atlaskit.components

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import com.atlassian.mobilekit.androidextensions.obtainStyledAttributes
import com.atlassian.mobilekit.module.atlaskit.R

class StatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var status: Status = Status.NONE
        set(value) {
            // Acts only on a change. A non-NONE status is made visible before its drawable is
            // swapped in, while NONE sets GONE, and a layout pass is then requested.
            if (field != value) {
                if (value != Status.NONE) {
                    visibility = View.VISIBLE
                }

                when (value) {
                    Status.APPROVED -> setImageResource(R.drawable.ic_status_approved)
                    Status.DECLINED -> setImageResource(R.drawable.ic_status_declined)
                    Status.LOCKED -> setImageResource(R.drawable.ic_status_locked)
                    Status.NONE -> visibility = View.GONE
                }

                field = value
                requestLayout()
            }
        }

    var size: AvatarSize = AvatarSize.MEDIUM
        set(value) {
            if (field != value) {
                field = value

                // Padding on every side equals the size's indicator border radius, so the drawable
                // is inset within the measured square.
                val padding = value.indicatorBorderRadius(context)
                setPadding(padding, padding, padding, padding)

                requestLayout()
            }
        }

    init {
        obtainStyledAttributes(attrs, R.styleable.StatusView, defStyleAttr, defStyleRes) {
            // -1 marks an absent attribute, which leaves size at MEDIUM.
            val sizeInt = it.getInt(R.styleable.StatusView_avatarSize, -1)
            if (sizeInt != -1) {
                size = AvatarSize.fromXmlAttr(sizeInt)
            }

            val statusInt = it.getInt(R.styleable.StatusView_status, -1)
            // With no status attribute this resolves to NONE, which equals the start value, so the
            // setter does nothing and visibility is left as it is.
            status = getStatusFromAttr(statusInt)
        }

        // Apply the padding for the current avatar size; changing the size updates it.
        val padding = size.indicatorBorderRadius(context)
        // This is needed because the size setter skips unchanged values, so the MEDIUM default
        // alone never set any padding.
        setPadding(padding, padding, padding, padding)
    }

    private fun getStatusFromAttr(which: Int): Status {
        // Unknown or missing values map to NONE.
        return Status.values().find { which == it.xmlValue } ?: Status.NONE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both specs are ignored, so a size whose diameter is 24 px measures 24 by 24 whatever the
        // parent allows.
        val indicatorDiameter = size.indicatorDiameter(context)
        setMeasuredDimension(indicatorDiameter, indicatorDiameter)
    }

    fun setStatus(status: Status, animateTransition: Boolean = false) {
        // Computed before the assignment below, since that assignment changes this.status. It is
        // true only when both the old and new values are real statuses, for example APPROVED to
        // LOCKED.
        val transitioningFromStatusToStatus = status != Status.NONE && this.status != Status.NONE
        this.status = status
        // Without the flag, the change shows immediately with no animation.
        if (animateTransition) animateStatusTransition(transitioningFromStatusToStatus)
    }

    private fun animateStatusTransition(transitioningFromStatusToStatus: Boolean) {
        when {
            transitioningFromStatusToStatus -> animateIndicatorTransition(this, TransitionType.BETWEEN_VALUES)
            status == Status.NONE -> {
                // The setter has already hidden the view, so it is shown again for the removal
                // animation and hidden once that animation ends.
                visibility = View.VISIBLE

                animateIndicatorTransition(
                    this,
                    TransitionType.REMOVE_VALUE,
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            visibility = View.GONE
                        }
                    }
                )
            }
            else -> {
                // Covers the move from NONE to a status, making sure the view is visible before it
                // animates in.
                visibility = View.VISIBLE
                animateIndicatorTransition(this, TransitionType.SET_VALUE)
            }
        }
    }

    fun setBorderColorRes(@ColorRes colorRes: Int) {
        // Resolves the resource to a colour int and passes it to setBorderColor.
        setBorderColor(context.getColor(colorRes))
    }

    fun setBorderColor(@ColorInt color: Int) {
        // Replaces the whole background with the presence drawable multiplied by the colour. If
        // the drawable cannot be loaded, the background becomes null.
        background = context.getDrawable(R.drawable.bg_presence)
            ?.apply {
                colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY)
            }
    }
}
