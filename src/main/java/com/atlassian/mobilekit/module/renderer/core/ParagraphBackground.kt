package com.atlassian.mobilekit.module.renderer.core

import android.graphics.Canvas
import android.graphics.Paint

/**
 * lineNumber lets one background span several lines, for example rounding the top corners only on
 * the first line and the bottom corners only on the last.
 */
interface ParagraphBackground {

    /**
     * Similar to [android.text.style.LineBackgroundSpan.drawBackground], but for paragraph-based backgrounds
     * (as opposed to span-based backgrounds).
     *
     * This gets called for each line of each block of text (paragraph). This allows a style to draw behind a series
     * of lines. For example, if they follow like below and need a single background with rounded corners the same
     * height of all lines:
     *
     * > Sed lobortis mauris orci.
     * > Vivamus non placerat justo.
     * > Nam porttitor velit ac ullamcorper suscipit.
     */
    fun drawBackground(
        canvas: Canvas,
        paint: Paint,
        currentText: CharSequence,
        lineNumber: Int
    )
}
