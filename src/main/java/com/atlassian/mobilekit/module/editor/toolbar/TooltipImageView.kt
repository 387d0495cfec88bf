/*
 * Image view that, when created with attributes, reads an optional tooltip string and applies it
 * through TooltipCompat.
 */
package com.atlassian.mobilekit.module.editor.toolbar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.TooltipCompat
import com.atlassian.mobilekit.editor.core.R.styleable

open class TooltipImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        // Without attributes, as when built in code, no tooltip is set; the array is recycled even
        // if reading fails.
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, styleable.TooltipImageView, defStyleAttr, 0)
            try {
                array.getString(styleable.TooltipImageView_tooltip)?.let {
                    TooltipCompat.setTooltipText(this, it)
                }
            } finally {
                array.recycle()
            }
        }
    }
}
