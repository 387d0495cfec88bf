/*
 * Paints rounded background rectangles behind inline code, one line fragment per call. Horizontal
 * bounds come from measuring text in throwaway StaticLayouts. Vertical bounds come from the
 * baseline, scaled by any RelativeSizeSpan on the line. Until a line-0 call arrives,
 * drawMissingLine may first rebuild the full layout and recurse into drawBackground for the
 * preceding line. missingDrawingLine and shouldDrawMissingLine carry that progress between calls.
 */
package com.atlassian.mobilekit.renderer.core.render.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.Layout
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.RelativeSizeSpan
import com.atlassian.mobilekit.androidextensions.dpToPx
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.renderer.nativerenderer.R

internal class BackgroundDrawHelper(
    context: Context,
    private val cornerRadius: Int,
    private val backgroundColor: Int
) {
    private val horizontalPadding = context.getDimenPixels(R.dimen.code_mark_horizontal_padding)

    /**
     * Vertical extent comes from these offsets around the baseline, not from the top and bottom
     * arguments.
     */
    private val paddingTop = context.getDimenPixels(R.dimen.code_mark_top).toFloat()
    private val paddingBottom = context.getDimenPixels(R.dimen.code_mark_bottom).toFloat()
    private val lineMargin = context.getDimenPixels(R.dimen.text_content_margin)

    private val baselineCorrection = context.dpToPx(2)

    /**
     * Reused by every call; textPaint is reset from the caller's paint each time, then recolored
     * before drawing.
     */
    private val backgroundBounds = RectF()
    private val textPaint = TextPaint()

    /**
     * Index of the last line painted by drawMissingLine; -1 until it first runs.
     */
    private var missingDrawingLine = -1
    /**
     * Cleared by the first call with lineNo 0 and never set again, which ends missing-line drawing
     * for this instance.
     */
    private var shouldDrawMissingLine = true

    fun drawBackground(
        canvas: Canvas,
        paint: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        spanStart: Int,
        spanEnd: Int,
        lineNo: Int
    ) {
        textPaint.set(paint) //Remove this if we don't need this
        // Takes the first RelativeSizeSpan inside this line's start..end.
        val relativeSpan =
            (text as Spanned).getSpans(start, end, RelativeSizeSpan::class.java).firstOrNull()
        val relativeSizeFactor = relativeSpan?.sizeChange ?: REGULAR_FONT_SIZE

        if (lineNo == 0) {
            shouldDrawMissingLine = false
        }

        if (shouldDrawMissingLine) {
            // The recursive call passes missingDrawingLine as lineNo, which fails
            // drawMissingLine's condition, so recursion stops after one level.
            drawMissingLine(canvas, right, text, start, spanStart, spanEnd, top, bottom, lineNo)
        }

        val adjustedSpanStart = if (spanStart > start) spanStart else start
        // Example with start 10 and end 30: spanEnd 20 gives 20; spanEnd 40 gives 30 because end
        // <= spanEnd; spanEnd 5 gives 30 because the span ended before this line.
        val adjustedSpanEnd = if (start + 1 > spanEnd || end <= spanEnd) end else spanEnd
        val startPadding = Math.max(
            left + measureTextWidth(text, start, adjustedSpanStart, right) - horizontalPadding,
            left.toFloat()
        )
        val endPadding = Math.min(
            left + measureTextWidth(text, start, adjustedSpanEnd, right) + horizontalPadding,
            right.toFloat()
        )
        // Example: baseline 100, paddingTop 8 and factor 0.86 give a top of 93.12.
        val paddingTopCorrected = baseline - paddingTop * relativeSizeFactor
        val paddingBottomCorrected = baseline + paddingBottom * relativeSizeFactor
        backgroundBounds.set(startPadding, paddingTopCorrected, endPadding, paddingBottomCorrected)
        textPaint.color = backgroundColor
        canvas.drawRoundRect(
            backgroundBounds,
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            textPaint
        )
    }

    private fun drawMissingLine(
        canvas: Canvas,
        right: Int,
        text: CharSequence,
        start: Int,
        spanStart: Int,
        spanEnd: Int,
        top: Int,
        bottom: Int,
        lineNo: Int
    ) {
        // Because && binds first, this runs on the first call whose line starts after the span
        // start, or when this line directly follows the last repaired line; it then paints line
        // lineNo - 1.
        if (missingDrawingLine == -1 && start > spanStart || lineNo == missingDrawingLine + 1) {
            missingDrawingLine = lineNo - 1
            // Built over the whole text at width right so that the line at index lineNo - 1 can be
            // looked up.
            val layout =
                StaticLayout.Builder.obtain(text, 0, text.length, textPaint, right)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setLineSpacing(0f, 1.4f)
                    .setIncludePad(false)
                    .build()
            val missingLineLeft = layout.getLineLeft(missingDrawingLine).toInt()
            val missingLineRight = layout.getLineRight(missingDrawingLine).toInt()
            // Assumes the previous line is as tall as this one: top 100, bottom 140 and lineMargin
            // 8 give 52.
            val missingLineTop = top - (bottom - top) - lineMargin
            val missingLineBaseline = layout.getLineBaseline(missingDrawingLine)
            drawBackground(
                canvas,
                textPaint,
                missingLineLeft,
                missingLineRight,
                missingLineTop,
                missingLineBaseline + baselineCorrection,
                top,
                text,
                layout.getLineStart(missingDrawingLine),
                layout.getLineEnd(missingDrawingLine),
                spanStart,
                spanEnd,
                missingDrawingLine
            )
        }
    }

    /**
     * Takes the width of the first line of start..end laid out at width, capped at width; text
     * that wraps reports only its first line.
     */
    private fun measureTextWidth(text: CharSequence, start: Int, end: Int, width: Int): Float {
        return Math.min(
            StaticLayout(
                text.subSequence(start, end),
                textPaint,
                width,
                Layout.Alignment.ALIGN_NORMAL,
                1.4f,
                0f,
                false
            ).getLineWidth(0), width.toFloat()
        )
    }

    companion object {
        private val REGULAR_FONT_SIZE = 1f
    }
}
