/*
 * Draws an inline smart card icon as a square drawable in place of text. getSize measures the
 * line's font height, stores the resulting side length in iconWidth and reserves that plus
 * padding. draw then reuses the stored side, so the icon only matches the text height when getSize
 * has run with font metrics first; otherwise it keeps the default width.
 */
package com.atlassian.mobilekit.renderer.core.render.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.renderer.nativerenderer.R
import kotlin.math.max

internal class InlineSmartCardIconSpan(
    context: Context,
    private val icon: Drawable
) : ReplacementSpan() {

    private val iconPadding =
        context.getDimenPixels(R.dimen.inline_card_icon_padding)
    private val defaultIconWidth =
        context.getDimenPixels(R.dimen.inline_card_icon_width)
    private var iconWidth = defaultIconWidth

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // With x = 100, a baseline y of 50 and the numbers below, the icon spans 104 to 125 across
        // and 31 to 52 down, ending exactly at the reserved width of 2 * iconPadding + iconWidth.
        val left = (x + 2 * iconPadding).toInt()
        val right = left + iconWidth
        val bottomEdge = y + iconPadding
        val topEdge = bottomEdge - iconWidth

        icon.bounds = Rect(left, topEdge, right, bottomEdge)
        icon.draw(canvas)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        with(fm) {
            if (this != null) {
                // Example: ascent -20, descent 5, padding 2 and default 16 give max(25 - 4, 16) =
                // 21, so getSize returns 25.
                iconWidth = max(descent - ascent - 2 * iconPadding, defaultIconWidth)
            }
        }
        return 2 * iconPadding + iconWidth
    }
}
