/*
 * Replaces its text range with a rounded box. getSize reports the width the layout reserves, and
 * draw paints the box, an optional border and the text at that same width; both get their text
 * from displayedText, so the two widths agree. The pressed state, set through ClickableSpan,
 * switches the background colour. The bounds of the last draw are kept for getLatestBounds. A
 * maximum-width supplier, once set, enables END truncation.
 */
package com.atlassian.mobilekit.module.atlaskit.staging.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextUtils
import android.text.style.ReplacementSpan
import android.view.View

/**
 * Draws its text inside a rounded, filled box (a lozenge) instead of the plain text. With END truncation and a
 * maximum width, text that does not fit ends with an ellipsis.
 */
open class LozengeSpan(
    private val context: Context,
    private val config: LozengeConfig
) : ReplacementSpan(), ClickableSpan, BoundedSpan, MaximumWidthSpan {

    private var pressed = false
    /**
     * A supplier rather than a value, so the width is read fresh on each measure and draw; null
     * means no limit.
     */
    private var maximumWidth: (() -> Int)? = null
    /**
     * Replaced on every draw; before the first draw it is an empty rectangle.
     */
    private var latestBounds = RectF()

    /**
     * Does nothing here; because the class is open, a subclass can give taps a meaning.
     */
    override fun onClick(view: View) {
    }

    override fun setPressed(isPressed: Boolean) {
        pressed = isPressed
    }

    override fun isPressed(): Boolean = pressed

    override fun getLatestBounds(): RectF = latestBounds

    override fun setMaximumWidth(maximumWidth: () -> Int) {
        this.maximumWidth = maximumWidth
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Works on a copy of the line's paint with the lozenge typeface, so measuring never
        // changes the paint the rest of the line uses.
        val textPaint = lozengePaint(paint)
        // Writes the lozenge font's metrics into fm, so the line height fits the box's font.
        fm?.let { textPaint.getFontMetricsInt(it) }
        val padding = config.getPaddingPx(context)
        val shown = displayedText(textPaint, text, start, end)
        // Width is the text width plus padding on both sides: 60 px of text with 4 px padding
        // gives 68.
        return textPaint.measureText(shown, 0, shown.length).toInt() + 2 * padding
    }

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
        val textPaint = lozengePaint(paint)
        val padding = config.getPaddingPx(context)
        val shown = displayedText(textPaint, text, start, end)
        val width = textPaint.measureText(shown, 0, shown.length) + 2 * padding
        val metrics = textPaint.fontMetrics
        // The box runs from ascent to descent around baseline y, not over the whole line from top
        // to bottom.
        val boxTop = y + metrics.ascent
        val boxBottom = y + metrics.descent
        latestBounds = RectF(x, boxTop, x + width, boxBottom)
        // The radius scales with the box height: a 20 px tall box with ratio 0.2 and factor 1 gets
        // 4 px corners.
        val radius = (boxBottom - boxTop) * config.radiusRatio() * config.effectiveRadiusFactor()

        val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = if (pressed) config.getBackgroundPressedColor(context) else config.getBackgroundColor(context)
        }
        canvas.drawRoundRect(latestBounds, radius, radius, boxPaint)
        val borderColor = config.getBorderColor(context)
        // A border colour of 0 draws no stroke; otherwise the same rectangle is stroked over the
        // fill.
        if (borderColor != 0) {
            boxPaint.style = Paint.Style.STROKE
            boxPaint.color = borderColor
            canvas.drawRoundRect(latestBounds, radius, radius, boxPaint)
        }

        textPaint.color = config.getTextColor(context)
        // The text starts after the left padding and sits on the line's baseline.
        canvas.drawText(shown, 0, shown.length, x + padding, y.toFloat(), textPaint)
    }

    private fun lozengePaint(paint: Paint): Paint = Paint(paint).apply {
        typeface = config.typeface()
    }

    private fun displayedText(paint: Paint, text: CharSequence?, start: Int, end: Int): CharSequence {
        val content = text?.subSequence(start, end)?.toString() ?: ""
        val available = maximumWidth?.invoke()
        // Text is shown in full when truncation is not END, when no supplier is set, or when the
        // supplier gives 0 or less.
        if (config.truncationBehaviour() != LozengeConfig.TruncationBehaviour.END || available == null || available <= 0) {
            return content
        }
        // Padding is taken off first: a 100 px maximum with 4 px padding leaves 92 px for text,
        // and the result is never below 0.
        val textWidth = (available - 2 * config.getPaddingPx(context)).coerceAtLeast(0)
        return TextUtils.ellipsize(content, android.text.TextPaint(paint), textWidth.toFloat(), TextUtils.TruncateAt.END)
    }
}
