/*
 * Shows a date as a lozenge and keeps dateText and fullDate on the span for code that reads them.
 */
package com.atlassian.mobilekit.renderer.core.render.span

import android.content.Context
import com.atlassian.mobilekit.module.atlaskit.staging.span.LozengeConfig
import com.atlassian.mobilekit.module.atlaskit.staging.span.LozengeSpan
import com.atlassian.mobilekit.renderer.nativerenderer.R

internal class DateSpan(
    context: Context,
    val isOverdue: Boolean,
    val dateText: String,
    val fullDate: String
) : LozengeSpan(context, DateLozengeConfig(isOverdue)) {

    /**
     * Chooses one background and text color resource pair when overdue and another otherwise. The
     * pressed background equals the normal one, and the border is 0, a fully transparent color.
     */
    private class DateLozengeConfig(private val isOverdue: Boolean) : LozengeConfig {
        override fun getBackgroundColor(context: Context) =
            context.getColor(if (isOverdue) R.color.R50 else R.color.N40)

        override fun getBackgroundPressedColor(context: Context) = getBackgroundColor(context)

        override fun getTextColor(context: Context) =
            context.getColor(if (isOverdue) R.color.R500 else R.color.N800)

        override fun getBorderColor(context: Context) = 0
    }
}
