/*
 * Gives code-block hidden characters a lozenge look: a private config feeds LozengeSpan colours
 * from theme attributes, a transparent border and no padding, and the span overrides the click
 * callback so taps are ignored.
 */
package com.atlassian.mobilekit.renderer.core.render.span

import android.content.Context
import android.graphics.Color
import android.view.View
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.module.atlaskit.staging.span.LozengeConfig
import com.atlassian.mobilekit.module.atlaskit.staging.span.LozengeSpan
import com.atlassian.mobilekit.renderer.nativerenderer.R

/**
 * Each instance builds its own config, and every colour getter takes a Context, so colours follow
 * the theme of the Context they are called with rather than being fixed when the span is built.
 */
internal class HiddenCharactersCodeLozenge(context: Context) :
    LozengeSpan(context, HiddenCharactersLosengeConfig()) {

    private class HiddenCharactersLosengeConfig : LozengeConfig {
        override fun getBackgroundColor(context: Context): Int =
            context.getColorFromAttributes(R.attr.rendererCodeBlockHiddenCharsBackground)

        /**
         * Uses the same attribute as the normal background, so pressing the lozenge shows no
         * colour change.
         */
        override fun getBackgroundPressedColor(context: Context): Int =
            context.getColorFromAttributes(R.attr.rendererCodeBlockHiddenCharsBackground)

        override fun getBorderColor(context: Context): Int = Color.TRANSPARENT

        override fun getTextColor(context: Context): Int =
            context.getColorFromAttributes(R.attr.rendererCodeBlockHiddenCharsText)

        override fun getPaddingPx(context: Context): Int = 0

        override fun radiusRatio(): Float = 0.2f

        override fun effectiveRadiusFactor(): Float = 2f
    }

    override fun onClick(widget: View) {
        // do nothing, disables default onClick handler
    }

}
