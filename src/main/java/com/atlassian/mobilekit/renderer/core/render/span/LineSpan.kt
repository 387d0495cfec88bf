/*
 * Draws a horizontal rule across the full width of each line the span covers, using a drawable and
 * a fixed pixel height; nothing is drawn if the drawable fails to load.
 */
package com.atlassian.mobilekit.renderer.core.render.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.LineBackgroundSpan
import com.atlassian.mobilekit.renderer.nativerenderer.R

internal class LineSpan(context: Context) : LineBackgroundSpan {
    private val line: Drawable? = context.getDrawable(R.drawable.horizontal_rule)
    private val height = context.resources.getDimensionPixelSize(R.dimen.horizontal_rule_height)
    override fun drawBackground(
        c: Canvas,
        p: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        lnum: Int
    ) {
        line?.let {
            // The rule starts at the line's vertical midpoint and extends down by height: top 10,
            // bottom 30 and height 2 give 20 to 22.
            val fixedTop = ((bottom + top) / 2f).toInt()
            line.setBounds(left, fixedTop, right, fixedTop + height)
            line.draw(c)
        }
    }
}
