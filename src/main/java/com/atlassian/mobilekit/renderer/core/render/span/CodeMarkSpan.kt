/*
 * Shows inline code in monospace at 0.86 of the surrounding size and paints its background through
 * BackgroundDrawHelper. Each per-line drawBackground callback records a Position. On the span's
 * last line, the recorded lines are drawn and cleared. If a PlateSpan covers that line, they stay
 * queued for the three-argument drawBackground instead. appendMarks tags the text with the code
 * mark.
 */
package com.atlassian.mobilekit.renderer.core.render.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Spanned
import android.text.TextPaint
import android.text.style.LineBackgroundSpan
import android.text.style.RelativeSizeSpan
import android.text.style.TypefaceSpan
import com.atlassian.mobilekit.adf.builder.TextBuilder
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.module.editor.content.MarkType
import com.atlassian.mobilekit.module.renderer.core.HasBackgroundSpan
import com.atlassian.mobilekit.module.renderer.core.PlateSpan
import com.atlassian.mobilekit.renderer.nativerenderer.R

internal class CodeMarkSpan(context: Context) : TypefaceSpan("monospace"), LineBackgroundSpan, MarkSpan, HasBackgroundSpan {
    /**
     * Holds a copy of one line callback's arguments; end keeps the unclipped line end.
     */
    private data class Position(
        val left: Int,
        val right: Int,
        val top: Int,
        val baseline: Int,
        val bottom: Int,
        val start: Int,
        val end: Int,
        val spanStart: Int,
        val spanEnd: Int,
        val lineNo: Int
    )

    /**
     * One helper per span, since the helper keeps line progress between calls.
     */
    private val backgroundDrawHelper = BackgroundDrawHelper(
        context,
        context.getDimenPixels(R.dimen.code_mark_corner_radius),
        context.getColorFromAttributes(R.attr.editorCoreCodeblockBackground)
    )

    /**
     * Never attached to the text; its effect is applied by delegation in the two state updates.
     */
    private val relativeSizeSpan = RelativeSizeSpan(REGULAR_FONT_SIZE)

    private val blocks = mutableListOf<Position>()

    override fun drawBackground(
        canvas: Canvas,
        paint: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        lineEndWithoutHardbreak: Int,
        lineNo: Int
    ) {
        val spanned = text as Spanned
        val spanEnd = spanned.getSpanEnd(this)
        val spanStart = spanned.getSpanStart(this)
        /**
         * Example: spanEnd 50 and line end 40 give 40, so this is not the last line.
         */
        val end = Math.min(spanEnd, lineEndWithoutHardbreak)
        /**
         * Reporting 0 for a span that begins at this line's start switches off the helper's
         * missing-line drawing.
         */
        val adjustedLine = if (lineNo > 0 && spanStart == start) 0 else lineNo

        blocks.add(
            Position(
                left,
                right,
                top,
                baseline,
                bottom,
                start,
                lineEndWithoutHardbreak,
                spanStart,
                spanEnd,
                adjustedLine
            )
        )

        if (isTheLastLineForSpan(spanned, spanEnd, end)) {
            // Inside a PlateSpan, the queued lines are left for a later call to the three-argument
            // drawBackground.
            val hasPlateSpan = spanned.getSpans(start, lineEndWithoutHardbreak, PlateSpan::class.java).isNotEmpty()
            if (!hasPlateSpan) {
                drawBackground(canvas, paint, text)
            }
        }
    }

    override fun drawBackground(canvas: Canvas, paint: Paint, text: CharSequence) {
        blocks.forEach { position ->
            backgroundDrawHelper.drawBackground(
                canvas, paint, position.left, position.right, position.top, position.baseline, position.bottom, text,
                position.start, position.end, position.spanStart, position.spanEnd, position.lineNo
            )
        }
        // Clearing lets the next layout pass start with an empty queue.
        blocks.clear()
    }

    private fun isTheLastLineForSpan(spanned: Spanned, spanEnd: Int, end: Int): Boolean {
        // True when end reaches spanEnd, or when only newlines lie from spanEnd up to end.
        return if (spanEnd == end) {
            true
        } else return if (spanEnd > end) {
            false
        } else {
            for (i in spanEnd until end) {
                if (spanned[i] != '\n') {
                    return false
                }
            }
            true
        }
    }

    /**
     * Measuring and drawing both apply monospace and the 0.86 scale so that widths agree.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        relativeSizeSpan.updateDrawState(ds)
    }

    override fun updateMeasureState(paint: TextPaint) {
        super.updateMeasureState(paint)
        relativeSizeSpan.updateMeasureState(paint)
    }

    override fun appendMarks(textBuilder: TextBuilder<*>) {
        textBuilder.withMark(MarkType.CODE)
    }

    companion object {
        private const val REGULAR_FONT_SIZE = 0.86f
    }
}
