/*
 * Replaces a code line's leading span with its line number, drawn centred in a gutter whose width
 * comes from getTextPadding for the total line count.
 */
package com.atlassian.mobilekit.renderer.core.render.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.renderer.nativerenderer.R

internal class LineNumberSpan(private val context: Context?, private val line: Int, private val numLines: Int) : ReplacementSpan()  {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        getTextPadding(context, numLines)

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val numberPad = getLineNumberPadding(context, numLines)

        // This changes the colour and alignment of the paint passed in; with no context the
        // paint's existing colour is kept.
        paint.color = if (context != null) context.getColorFromAttributes(R.attr.contentCoreTextMetadata3) else paint.color
        paint.textAlign= Paint.Align.CENTER
        // Centre alignment makes x + numberPad / 2 the midpoint of the number, which is drawn on
        // the baseline y.
        canvas.drawText(line.toString(), x + numberPad /2, y.toFloat(), paint)

    }
}
