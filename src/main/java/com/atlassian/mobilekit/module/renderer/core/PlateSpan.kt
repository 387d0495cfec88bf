/*
 * Draws a plate behind a span of text: a background drawable, an optional icon beside its first
 * line, and optional right-aligned line numbers over a gutter, with text indented by a leading
 * margin sized for icon and gutter. Per-line background callbacks record the first line's top and
 * baseline in shared bounds and paint on the span's last line. drawLeadingMargin redoes that setup
 * when no such callback ran, and draws the icon. Among nested background spans only the outermost
 * paints, drawing itself and the spans sorted after it.
 */
package com.atlassian.mobilekit.module.renderer.core

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.text.style.LineBackgroundSpan
import android.text.style.RelativeSizeSpan

import androidx.appcompat.app.AppCompatDelegate

import com.atlassian.mobilekit.androidextensions.getColorFromAttributes

import java.util.Collections

@SuppressLint("ParcelCreator")
internal open class PlateSpan protected constructor(
    private val context: Context?,
    private val background: Drawable?,
    protected val icon: Drawable?,
    private val firstLinePadding: Int,
    private val restLinePadding: Int,
    explicitPadding: Int?,
    private val drawLineNumbers: Boolean,
    private val lineNumbersBackground: Drawable?,
    private val numberLines: Int
) : LineBackgroundSpan, ParagraphBackground, LeadingMarginSpan {

    companion object {
        /**
         * Runs once, when the companion is first used, enabling AppCompat vector loading from
         * resources process-wide.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        /**
         * Text indent: icon size plus icon padding on both sides, or the top-padding dimension
         * when there is no icon, plus the line-number gutter when numbers are drawn; every term is
         * 0 without a context.
         */
        private fun getTextPadding(
            context: Context?,
            icon: Drawable?,
            withLineNumbers: Boolean,
            numberLines: Int
        ): Int {
            var padding = 0
            if (icon != null) {
                padding += dpToPx(context, R.dimen.plate_ic_size)
                padding += 2 * dpToPx(context, R.dimen.plate_icon_padding)
            } else {
                padding += dpToPx(context, R.dimen.plate_padding_top)
            }

            if (withLineNumbers) {
                padding += getLineNumberPadding(context, numberLines)
            }
            return padding
        }

        /**
         * The gutter widens per digit of numberLines: 120 lines gives the base padding plus three
         * per-character widths.
         */
        private fun getLineNumberPadding(context: Context?, numberLines: Int): Int {
            return dpToPx(context, R.dimen.line_number_padding) +
                dpToPx(context, R.dimen.line_number_padding_per_character) * numberLines.toString().length
        }

        /**
         * Returns the dimension resource in pixels as getDimensionPixelSize resolves it, or 0 when
         * context is null.
         */
        fun dpToPx(context: Context?, dimenResId: Int): Int {
            val resources = context?.let { it.resources ?: null }
            return (resources?.getDimensionPixelSize(dimenResId) ?: 0)
        }

        /**
         * Callers pass the span's end as paragraphEnd and the line's end as spanEnd; true when
         * they match or only newlines lie between, false when the line ends first.
         */
        private fun isTheLastLineForSpan(text: Spanned, paragraphEnd: Int, spanEnd: Int): Boolean {
            if (paragraphEnd == spanEnd) {
                return true
            }

            if (paragraphEnd > spanEnd) {
                return false
            }

            for (i in paragraphEnd until spanEnd) {
                if (text[i] != '\n') {
                    return false
                }
            }

            return true
        }

        /**
         * Returns without painting if any other ParagraphBackground span covers this span's whole
         * range. Otherwise walks the sorted spans from this one, stopping at the first starting
         * after this span's end, drawing each with a left margin growing by leftOffset, e.g. 0,
         * 48, 96 for 48.
         */
        fun drawBackgroundIfTopMost(
            canvas: Canvas,
            paint: Paint,
            text: Spanned,
            currentSpan: ParagraphBackground,
            leftOffset: Int
        ) {
            val spanStart = text.getSpanStart(currentSpan)
            val spanEnd = text.getSpanEnd(currentSpan)
            val allBackgroundSpans = text.getSpans(0, text.length, ParagraphBackground::class.java)
            allBackgroundSpans.forEach {
                val start = text.getSpanStart(it)
                val end = text.getSpanEnd(it)
                if (start <= spanStart && end >= spanEnd && it !== currentSpan) {
                    return
                }
            }

            val listSpans = ArrayList(allBackgroundSpans.toList())
            Collections.sort(listSpans, NestedSpansComparator(text))
            var leftMargin = 0

            for (i in listSpans.indexOf(currentSpan) until listSpans.size) {
                if (text.getSpanStart(listSpans[i]) > spanEnd) {
                    break
                }
                listSpans[i].drawBackground(canvas, paint, text, leftMargin)
                leftMargin += leftOffset
            }
        }
    }

    private var iconSize: Int = 0
    private var iconPadding: Int = 0

    /**
     * Added to the plate's top and bottom and subtracted from its right edge; explicitPadding,
     * when given, replaces the dimension resource.
     */
    private val padding: Int

    /**
     * Shared across line callbacks: the first line sets the top, the last line the other edges.
     */
    private val bounds = Rect()
    private var firstBaseLine = 0

    /**
     * Tells drawLeadingMargin a line-background callback already set up the bounds.
     */
    private var lineBackgroundCalled = false

    init {
        if (context != null) {
            padding = explicitPadding ?: dpToPx(context, R.dimen.plate_padding_small)
            iconSize = dpToPx(context, R.dimen.plate_ic_size)
            iconPadding += context.resources.getDimensionPixelSize(R.dimen.plate_icon_padding)
        } else {
            padding = explicitPadding ?: 0
            iconPadding = 0
            iconSize = 0
        }
    }

    /**
     * Both leading margins come from the same text padding, so every line of the span is indented
     * alike.
     */
    constructor(
        context: Context?,
        background: Drawable?,
        icon: Drawable?,
        explicitPadding: Int? = null,
        drawLineNumbers: Boolean = false,
        lineNumbersBackground: Drawable? = null,
        numberLines: Int = 0
    ) : this(
        context,
        background,
        icon,
        getTextPadding(context, icon, drawLineNumbers, numberLines),
        getTextPadding(context, icon, drawLineNumbers, numberLines),
        explicitPadding,
        drawLineNumbers,
        lineNumbersBackground,
        numberLines
    )

    /**
     * This method is called for every Span::getLineBackground once and drawn before text
     * and before getLeadingMargin is called.
     */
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
        end: Int,
        lineNumber: Int
    ) {
        val spanned = text as Spanned
        val spanStart = spanned.getSpanStart(this)
        if (spanStart == start) {
            bounds.top = top + padding
            firstBaseLine = baseline
        }
        val spanEnd = spanned.getSpanEnd(this)

        if (drawLineNumbers) {
            if (lineNumber == 0) {
                lineNumbersBackground?.let {
                    val lineNumberRect = Rect(left, top + padding, left + getLineNumberPadding(
                        context,
                        numberLines
                    ), canvas.height)
                    it.bounds = lineNumberRect
                    it.draw(canvas)
                }
            }
            val prevColor = paint.color
            val ajustment = paint.textAlign
            paint.color = context?.let { it.getColorFromAttributes(R.attr.contentCoreTextMetadata3) } ?: prevColor
            paint.textAlign = Paint.Align.RIGHT
            // Numbers are 1-based and right-aligned at the gutter's end; subtracting the negative
            // fontMetrics.top puts glyph tops at the line top.
            canvas.drawText(
                (lineNumber + 1).toString(),
                getTextPadding(context, icon, true, numberLines).toFloat() - dpToPx(context, R.dimen.line_number_padding),
                top - paint.fontMetrics.top,
                paint
            )
            paint.color = prevColor
            paint.textAlign = ajustment
        }

        // The plate is painted on the span's last line, or on the line reaching the canvas bottom
        // when the span is cut off.
        if (isTheLastLineForSpan(spanned, spanEnd, end) || bottom >= canvas.height) {
            bounds.bottom = bottom + padding
            bounds.left = left
            bounds.right = right - padding
            drawBackgroundIfTopMost(
                canvas,
                paint,
                spanned,
                this,
                getTextPadding(context, icon, drawLineNumbers, numberLines)
            )

            // Find spans marked for background adjustment and have them draw, too
            val backgroundAdjustmentSpans: Array<HasBackgroundSpan> =
                spanned.getSpans(spanStart, spanEnd, HasBackgroundSpan::class.java)
            backgroundAdjustmentSpans.forEach { it.drawBackground(canvas, paint, text) }
        }

        lineBackgroundCalled = true
    }

    override fun drawBackground(canvas: Canvas, paint: Paint, text: CharSequence, leftOffset: Int) {
        onAdjustBounds(bounds)
        drawBackgroundColor(canvas, paint.fontMetrics.ascent, text as Spanned, leftOffset)
    }

    protected open fun onAdjustBounds(bounds: Rect) {}

    /**
     * Mutates the shared bounds: leftOffset shifts the plate right for nesting, line numbers move
     * it past the gutter, and the top rises by the negative scaled ascent.
     */
    private fun drawBackgroundColor(
        canvas: Canvas,
        ascent: Float,
        text: Spanned,
        leftOffset: Int
    ) {
        background?.let {
            bounds.left += leftOffset

            val left = bounds.left
            if (drawLineNumbers) {
                bounds.left = left + getLineNumberPadding(context, numberLines)
            }
            bounds.top += getTopPadding(ascent, text)
            it.bounds = bounds
            it.draw(canvas)
        }
    }

    private fun drawIcon(canvas: Canvas, ascent: Float, text: Spanned) {
        icon?.let {
            val iconBounds = Rect(0, 0, iconSize, iconSize)
            // The icon sits iconPadding in from the plate's left edge, its top at the first
            // baseline raised by scaled ascent and padding.
            iconBounds.offsetTo(bounds.left + iconPadding, firstBaseLine + getAscent(ascent, text) - padding)
            onAdjustIconBounds(iconBounds)
            it.bounds = iconBounds
            it.draw(canvas)
        }
    }

    /**
     * Zero unless an enlarging RelativeSizeSpan exists; ascent -20 with size 1.5 gives -30,
     * lifting the plate top by 30 px.
     */
    private fun getTopPadding(ascent: Float, text: Spanned): Int {
        return (ascent * getFirstLineRelativeTextSize(text)).toInt()
    }

    /**
     * Takes 80 % of the scaled ascent, or the raw ascent when that truncates to 0; -20 at size 1.5
     * gives -24.
     */
    private fun getAscent(ascent: Float, text: Spanned): Int {
        val pad = (ascent * getFirstLineRelativeTextSize(text) * 0.8f).toInt()
        return if (pad == 0) ascent.toInt() else pad
    }

    /**
     * Uses the first RelativeSizeSpan returned for the whole text, and only when its factor
     * exceeds 1; otherwise 0.
     */
    private fun getFirstLineRelativeTextSize(text: Spanned): Float {
        val relativeSizeSpans: Array<RelativeSizeSpan>? =
            text.getSpans(0, text.length, RelativeSizeSpan::class.java)
        return if (relativeSizeSpans != null &&
            relativeSizeSpans.isNotEmpty() &&
            relativeSizeSpans[0].sizeChange > 1
        ) {
            relativeSizeSpans[0].sizeChange
        } else {
            0f
        }
    }

    protected fun onAdjustIconBounds(iconBounds: Rect) {}

    override fun getLeadingMargin(first: Boolean): Int {
        return if (first) firstLinePadding else restLinePadding
    }

    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint,
        left: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout
    ) {
        // Without a prior line-background callback, the bounds are rebuilt from the layout's
        // paragraph edges, widened left over the text indent.
        if (!lineBackgroundCalled) {
            /**
             * Bg Span handling is same as LineBgSpan but this is required for nested Spans
             * which can start on a later line than its parent, so we then modify the parent span to align
             * with the start of the new one
             */
            firstBaseLine = baseline

            val paddingLeft = getTextPadding(context, icon, drawLineNumbers, numberLines)
            val line = layout.getLineForOffset(start)
            val paraLeft = layout.getParagraphLeft(line)
            val paraRight = layout.getParagraphRight(line)
            bounds.set(paraLeft - paddingLeft, top + padding, paraRight - padding, bottom + padding)
            drawBackgroundIfTopMost(canvas, paint, text as Spanned, this, paddingLeft)
        }

        val spanned = text as Spanned
        val spanEnd = spanned.getSpanEnd(this)
        if (isTheLastLineForSpan(spanned, spanEnd, end)) {
            lineBackgroundCalled = false
        }

        val spanStart = spanned.getSpanStart(this)
        // The icon is drawn only on the span's first line, after moving the plate's left edge to
        // this margin's left.
        if (spanStart == start) {
            val ascent = paint.fontMetrics.ascent
            bounds.left = left
            drawIcon(canvas, ascent, spanned)
        }
    }
}
