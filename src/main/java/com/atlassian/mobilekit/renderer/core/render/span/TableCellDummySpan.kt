/*
 * Reserves a blank horizontal gap of width pixels in the text and draws nothing there.
 */
package com.atlassian.mobilekit.renderer.core.render.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import android.text.style.UpdateAppearance

internal class TableCellDummySpan(
    var width: Int
) : ReplacementSpan(), UpdateAppearance {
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
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Font metrics are left untouched, so the span adds width without changing line height;
        // width is mutable, and its current value is returned each time the span is measured.
        return width
    }
}
