package com.atlassian.mobilekit.module.atlaskit.components

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/*
 * Gap filled for part mk-auth: the atlaskit badge the first commit's AuthSiteSwitcherAdapter and
 * its row layout use, absent from this tree. A small pill showing a count; values above [max]
 * show as "max+". The styleable attributes (badgeAppearance, showDot) are not read here.
 */
class BadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Largest value shown as is; larger values show as "$max+". */
    var max: Int = DEFAULT_MAX
        set(value) {
            field = value
            render()
        }

    /** The count shown in the badge; set through [setValue]. */
    var count: Int = 0
        private set

    init {
        gravity = Gravity.CENTER
        val density = resources.displayMetrics.density
        val horizontal = (6 * density).toInt()
        val vertical = (1 * density).toInt()
        setPadding(horizontal, vertical, horizontal, vertical)
        setTextColor(Color.WHITE)
        background = GradientDrawable().apply {
            cornerRadius = 10 * density
            setColor(BADGE_COLOR)
        }
        render()
    }

    fun setValue(newValue: Int) {
        count = newValue
        render()
    }

    private fun render() {
        text = if (count > max) "$max+" else count.toString()
    }

    private companion object {
        const val DEFAULT_MAX = 99
        // atlaskit B400
        val BADGE_COLOR = Color.parseColor("#0052CC")
    }
}
