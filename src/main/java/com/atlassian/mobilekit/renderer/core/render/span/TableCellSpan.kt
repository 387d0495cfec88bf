/*
 * Works as a ReplacementSpan in three steps. measure lays out the text at the allowed width to
 * report what the cell needs. getSize reports the assigned width and height to the enclosing text
 * layout. draw paints the background and borders, then lays out the text again at the assigned
 * width and draws it. Paints are fixed at construction from the config and the header flag.
 */
package com.atlassian.mobilekit.renderer.core.render.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.ReplacementSpan
import android.text.style.UpdateAppearance
import com.atlassian.mobilekit.renderer.core.render.TableRenderConfig
import kotlin.math.ceil
import kotlin.math.max

/**
 * One table cell drawn in place of a single character: the text from start to end of the table
 * builder, laid out inside the cell's padding, over the cell background, with its borders. The
 * table render sets width and height once every cell of the table is measured; a cell spanning
 * rows is drawn overflowHeightOffset pixels taller than its row.
 */
internal class TableCellSpan(
    private val context: Context,
    private val text: CharSequence,
    private val start: Int,
    private val end: Int,
    private val maxWidth: Int,
    var height: Int,
    private val isHeader: Boolean,
    private val isLastRow: Boolean,
    private val isFirstColumn: Boolean,
    private val config: TableRenderConfig
) : ReplacementSpan(), UpdateAppearance {

    /**
     * Zero until the table render assigns it. getSize returns this value, so an unassigned cell
     * takes no horizontal space.
     */
    var width: Int = 0
    var overflowHeightOffset: Int = 0
    var overflowRows: Int = 0

    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = config.textSize
        color = if (isHeader) config.headerTextColor else config.bodyTextColor
        // Bold applies when a header cell has isHeaderBold set or a body cell has isBodyBold set.
        typeface = if ((isHeader && config.isHeaderBold) || (!isHeader && config.isBodyBold)) {
            Typeface.DEFAULT_BOLD
        } else {
            Typeface.DEFAULT
        }
    }

    private val fillPaint = Paint().apply {
        style = Paint.Style.FILL
        color = if (isHeader) config.headerBgColor else config.bodyBgColor
    }

    private val borderPaint = Paint().apply {
        style = Paint.Style.STROKE
        color = config.borderColor
        strokeWidth = config.borderStrokeWidth
    }

    /**
     * The width and height the cell needs for its text, padding included.
     */
    fun measure(): Pair<Int, Int> {
        // The inner width is maxWidth minus padding on both sides, floored at 1 so a narrow cell
        // still gets a positive width. For example, maxWidth 100 with padding 8 gives 84.
        val layout = createLayout(max(maxWidth - 2 * config.cellPaddingStart.toInt(), 1))
        var textWidth = 0f
        for (line in 0 until layout.lineCount) {
            textWidth = max(textWidth, layout.getLineWidth(line))
        }
        // The width is the widest line rounded up plus both paddings. Lines of 40.2 and 61.5 px
        // with padding 8 give 62 + 16 = 78.
        val measuredWidth = ceil(textWidth).toInt() + 2 * config.cellPaddingStart.toInt()
        val measuredHeight = layout.height + 2 * config.cellPaddingTop.toInt()
        // height only grows here, so a larger height assigned earlier is kept. The pair returned
        // is the text's own need, not the stored height.
        height = max(height, measuredHeight)
        return measuredWidth to measuredHeight
    }

    private fun createLayout(layoutWidth: Int): StaticLayout =
        StaticLayout.Builder.obtain(text, start, end, textPaint, layoutWidth)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setIncludePad(false)
            .build()

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // With ascent and top at -height and descent 0, the line is at least height pixels above
        // the baseline, which is why draw takes y - height as the cell top.
        if (fm != null) {
            fm.ascent = -height
            fm.top = -height
            fm.descent = 0
            fm.bottom = 0
        }
        return width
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
        val cellTop = (y - height).toFloat()
        // overflowHeightOffset extends the bottom past the baseline, stretching a row-spanning
        // cell over the rows below.
        val cellBottom = (y + overflowHeightOffset).toFloat()
        val cellRight = x + width
        canvas.drawRect(x, cellTop, cellRight, cellBottom, fillPaint)

        // Each cell draws its top and right edges, and only first-column cells draw a left edge,
        // so each inner vertical edge is stroked once.
        canvas.drawLine(x, cellTop, cellRight, cellTop, borderPaint)
        canvas.drawLine(cellRight, cellTop, cellRight, cellBottom, borderPaint)
        if (isFirstColumn) {
            canvas.drawLine(x, cellTop, x, cellBottom, borderPaint)
        }
        // A bottom edge is drawn only on the last row or for a cell spanning further rows;
        // elsewhere the next row's top edge lines up with this one.
        if (isLastRow || overflowRows > 0) {
            canvas.drawLine(x, cellBottom, cellRight, cellBottom, borderPaint)
        }

        // The text is laid out again at the assigned width rather than maxWidth, so the drawn
        // wrapping matches the final column width.
        val layout = createLayout(max(width - 2 * config.cellPaddingStart.toInt(), 1))
        // save and restore confine the padding translate to this text draw.
        canvas.save()
        canvas.translate(x + config.cellPaddingStart, cellTop + config.cellPaddingTop)
        layout.draw(canvas)
        canvas.restore()
    }
}
