/*
 * WebView subclass that exposes a base text size of 16 scaled by the system font scale.
 */
package com.atlassian.mobilekit.renderer.hybrid.internal

import android.content.Context
import android.util.AttributeSet
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureWebView
import kotlin.math.roundToInt

internal class RendererWebView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SecureWebView(context, attrs, defStyleAttr) {

    /**
     * Font scale captured at construction. A value of 0 falls back to 1, so fontSize never divides
     * by zero.
     */
    private var initialFontScale = resources.configuration.fontScale.takeIf { it != 0f } ?: 1f
    internal var initialised = false

    /**
     * Base 16 scaled by the change in font scale since construction: an initial 1.3 and a current
     * 1.0 give 16 / 1.3 = 12.3, rounded to 12.
     */
    val fontSize: Int
        get() = (16 * resources.configuration.fontScale / initialFontScale).roundToInt()

    /**
     * Ignores the initial scale: a current scale of 1.3 gives 20.8, rounded to 21.
     */
    val actualFontSize: Int
        get() = (16 * resources.configuration.fontScale).roundToInt()
}
