/*
 * Shows a lozenge that carries a message string, drawn with fixed color resources and no visible
 * border. The pressed background equals the normal one.
 */
package com.atlassian.mobilekit.renderer.core.render.span

import android.content.Context
import com.atlassian.mobilekit.module.atlaskit.staging.span.LozengeConfig
import com.atlassian.mobilekit.module.atlaskit.staging.span.LozengeSpan
import com.atlassian.mobilekit.renderer.nativerenderer.R

internal class UnsupportedContentSpan(
    context: Context,
    val message: String
) : LozengeSpan(context, UnsupportedContentLozengeConfig()) {

    private class UnsupportedContentLozengeConfig : LozengeConfig {
        override fun getBackgroundColor(context: Context) = context.getColor(R.color.N40)

        override fun getBackgroundPressedColor(context: Context) = getBackgroundColor(context)

        override fun getTextColor(context: Context) = context.getColor(R.color.N500)

        override fun getBorderColor(context: Context) = 0

        /**
         * Long text is truncated at its end.
         */
        override fun truncationBehaviour() = LozengeConfig.TruncationBehaviour.END
    }
}
