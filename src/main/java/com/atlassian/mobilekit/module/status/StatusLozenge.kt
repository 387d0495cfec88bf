/*
 * Draws a status as a lozenge span whose colours come from a StatusColor entry. The inner config
 * turns that entry's resource ids into colour ints through the given context. Everything else
 * about the lozenge comes from fixed values or the LozengeConfig defaults. The lozenge ignores
 * taps.
 */
package com.atlassian.mobilekit.module.status

import android.content.Context
import android.graphics.Typeface
import android.view.View
import com.atlassian.mobilekit.module.atlaskit.staging.span.LozengeConfig
import com.atlassian.mobilekit.module.atlaskit.staging.span.LozengeSpan

internal class StatusLozenge(context: Context, color: StatusColor) :
    LozengeSpan(context, StatusLozengeConfig(color)) {
    /**
     * Left empty so a tap on a status lozenge has no effect.
     */
    override fun onClick(widget: View) {
        // do nothing since it's not actionable
    }

    private class StatusLozengeConfig(private val color: StatusColor) : LozengeConfig {
        override fun getBackgroundColor(context: Context) = context.getColor(color.backgroundColor)

        /**
         * The pressed colour is the same as the background, so pressing gives no visual change.
         */
        override fun getBackgroundPressedColor(context: Context) = context.getColor(color.backgroundColor)

        override fun getTextColor(context: Context) = context.getColor(color.textColor)

        /**
         * A colour int of 0 is fully transparent, so no visible border is drawn.
         */
        override fun getBorderColor(context: Context) = 0

        override fun typeface() = Typeface.DEFAULT_BOLD

        /**
         * Delegates to the LozengeConfig default padding without changing it.
         */
        override fun getPaddingPx(context: Context) = super.getPaddingPx(context)

        override fun truncationBehaviour() = LozengeConfig.TruncationBehaviour.END

        override fun radiusRatio() = 0.2F

        override fun effectiveRadiusFactor() = 2F
    }
}
