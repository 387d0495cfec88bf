/*
 * Renders a table node into an Editable as one placeholder character per cell, each carrying a
 * span that draws that cell's text from a shared builder. from() walks rows and cells, measures
 * each cell span, grows per-row heights and per-column widths, and holds back the widths of
 * column-spanning cells. adjustColumnWidthsToSpanCells then widens columns to fit those cells, and
 * finalizeCellSizes writes the final sizes back to every span. Slots covered by a row-spanning
 * cell from above get a dummy span, so later cells in that row shift into their correct columns.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import com.atlassian.mobilekit.androidextensions.dpToPx
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Type
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.render.span.TableCellDummySpan
import com.atlassian.mobilekit.renderer.core.render.span.TableCellSpan
import kotlin.math.max
import kotlin.math.min

internal class TableRender(renderConfig: BaseRenderer) : TypeRender(renderConfig) {

    /**
     * Colors, text size and padding are resolved once from the renderer's context and passed to
     * every cell span.
     */
    private val config = TableRenderConfig.from(renderConfig.context)

    override fun dispatchToContent(
        out: Editable,
        content: Content,
        position: Int,
        level: Int
    ) {
        out.length
        super.dispatchToContent(out, content, position, level)

        if (position == 0) {
            out.length
        }
    }

    @Suppress("CyclomaticComplexMethod")
    override fun from(out: Editable, content: Content) {
        val context = renderer.context
        // A null or empty row list produces no output.
        val tableRows = content.content ?: return
        if (tableRows.isEmpty()) {
            return
        }

        // The column count is the widest row counted in colspans, so the grid below has room for
        // every spanned column.
        val columnCount = countColumns(tableRows)
        val rowsCount = tableRows.size
        // Grid indexed [row][column]; slots covered by a spanning cell stay null and
        // finalizeCellSizes skips them.
        val cellsToCreate: Array<Array<TableCellSpanData?>> = Array(rowsCount) { Array(columnCount) { null } }
        // Every column starts at 16 dp converted to pixels, so an empty column still keeps a
        // minimum width.
        val columnWidths = IntArray(columnCount) { context.dpToPx(DUMMY_COL_SIZE_PX_DP) }

        val colSpanSizeDataList = ArrayList<TableCellColSpanSizeData>()
        val rowHeights = IntArray(rowsCount) { 0 }
        val canvasWidth = context.resources.displayMetrics.widthPixels

        // Holds the text of every cell back to back; each TableCellSpan refers to its own
        // start-end range in it.
        val tableBuilder = SpannableStringBuilder()

        tableRows.forEachIndexed { rowIndex, tableRow ->
            val cells = tableRow.content
            val lastRow = rowIndex == tableRows.size - 1

            // Extra columns taken so far in this row by spanning and dummy cells; it is added to
            // cellIndex to get the column.
            var colSpanByDummyCellOffset = 0
            cells?.forEachIndexed { cellIndex, cellContent ->
                val tableCellSpanner = cellContent.type == Type.TABLEHEADER

                // A row with fewer cells than columns may sit under a cell spanning down from a row above
                if (cells.size < columnCount) {
                    // A positive value is the colspan of the covering cell, and this dummy slot
                    // takes its place.
                    val parentSpanningOverCell = dummyCellParentColSpan(tableRows, rowIndex, cellIndex)
                    if (parentSpanningOverCell > 0) {
                        // Spacing text. Dedicated ReplacementSpan is width = 0
                        out.append('\u200e')
                        val dummyCellSpan = TableCellDummySpan(0)
                        out.setSpan(dummyCellSpan, out.length - 1, out.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                        cellsToCreate[rowIndex][cellIndex + colSpanByDummyCellOffset] = TableCellSpanData(
                            span = null,
                            dummySpan = dummyCellSpan,
                            colSpan = parentSpanningOverCell,
                            rowSpan = DEFAULT_ROW_SPAN
                        )
                        // Following cells shift right past the covered columns.
                        colSpanByDummyCellOffset += parentSpanningOverCell
                    }
                }

                // Clamped, so a row whose spans run past columnCount writes into the last column
                // instead of past the array.
                val realIndex = min(cellIndex + colSpanByDummyCellOffset, columnCount - 1)

                // Spacing text. Dedicated ReplacementSpan is width = 0
                out.append('\u200e')
                val cellTextStart = tableBuilder.length
                // Renders the cell's children into the shared builder; the length before and after
                // gives the cell's range.
                renderer.from(tableBuilder, cellContent)
                val cellTextEnd = tableBuilder.length
                val spannable = TableCellSpan(
                    context,
                    tableBuilder,
                    cellTextStart,
                    cellTextEnd,
                    canvasWidth,
                    0,
                    tableCellSpanner,
                    lastRow,
                    realIndex == 0,
                    config
                )

                out.setSpan(spannable, out.length - 1, out.length, SPAN_EXCLUSIVE_EXCLUSIVE)

                val rowSpan = cellContent.attrs?.get(ROW_SPAN_ATTR) as Int? ?: DEFAULT_ROW_SPAN
                val colSpan = cellContent.attrs?.get(COL_SPAN_ATTR) as Int? ?: DEFAULT_COL_SPAN

                // first is the width and second is the height, as used below.
                val sizeInfo = spannable.measure()

                rowHeights[rowIndex] = max(rowHeights[rowIndex], sizeInfo.second)
                // A spanning cell's width is not charged to a single column;
                // adjustColumnWidthsToSpanCells spreads it later.
                if (colSpan > DEFAULT_COL_SPAN) {
                    colSpanSizeDataList += TableCellColSpanSizeData(
                        column = realIndex,
                        colSpan = colSpan,
                        measuredWidth = sizeInfo.first
                    )
                } else {
                    columnWidths[realIndex] = max(columnWidths[realIndex], sizeInfo.first)
                }
                cellsToCreate[rowIndex][realIndex] = TableCellSpanData(
                    span = spannable,
                    dummySpan = null,
                    colSpan = colSpan,
                    rowSpan = rowSpan
                )

                // Example: a cell at column 0 with colspan 2 adds 1, so the next cell lands at
                // column 2.
                colSpanByDummyCellOffset += colSpan - DEFAULT_COL_SPAN
            }

            // Rows are separated by newlines, with none after the last row.
            if (!lastRow) {
                out.append('\n')
            }
        }

        // Order matters: column widths must already include spanning cells when finalizeCellSizes
        // reads them.
        adjustColumnWidthsToSpanCells(colSpanSizeDataList, columnWidths)
        finalizeCellSizes(cellsToCreate, rowHeights, columnWidths)
    }

    private fun finalizeCellSizes(
        cellsToCreate: Array<Array<TableCellSpanData?>>,
        rowHeights: IntArray,
        columnWidths: IntArray
    ) {
        cellsToCreate.forEachIndexed { rowIndex, tableRow ->
            tableRow.forEachIndexed { colIndex, cellData ->
                cellData?.let { data ->
                    data.span?.height = rowHeights[rowIndex]
                    // This is the extra height a row-spanning cell reaches below its own row; e.g.
                    // rowHeights [30,40,50] with rowspan 2 in row 0 gives 70 - 30 = 40.
                    data.span?.overflowHeightOffset =
                        getMergedCellSize(rowHeights, rowIndex, data.rowSpan) - rowHeights[rowIndex]
                    data.span?.overflowRows = (data.rowSpan - DEFAULT_ROW_SPAN)
                    data.span?.width = getMergedCellSize(columnWidths, colIndex, data.colSpan)

                    // A dummy slot takes the summed width of the columns the covering cell spans.
                    data.dummySpan?.width = getMergedCellSize(columnWidths, colIndex, data.colSpan)
                }
            }
        }
    }

    private fun adjustColumnWidthsToSpanCells(
        colSpanSizeDataList: ArrayList<TableCellColSpanSizeData>,
        columnWidths: IntArray
    ) {
        // Sorting is by column, then colspan, then widest first, so among equal spans the widest
        // cell widens the columns first and narrower duplicates then already fit.
        colSpanSizeDataList.sort()

        colSpanSizeDataList.forEach {
            val mergedCellColWidth = getMergedCellSize(columnWidths, it.column, it.colSpan)
            if (mergedCellColWidth < it.measuredWidth) {
                // The shortfall is split evenly with integer division; e.g. widths [50,60],
                // colspan 2 at column 0, measured 130: shortfall 20, each column gains 10, giving
                // [60,70].
                val overSpanExtraSpace = (it.measuredWidth - mergedCellColWidth) / it.colSpan
                for (col in it.column..it.column + it.colSpan - 1) {
                    columnWidths[col] = columnWidths[col] + overSpanExtraSpace
                }
            }
        }
    }

    /**
     * Looks for an earlier row whose cell at the same cell index spans down into the current row,
     * and returns that cell's colspan, or 0 if there is none.
     */
    private fun dummyCellParentColSpan(tableRows: List<Content>, currentRowIndex: Int, currentCellIndex: Int): Int {
        val rowsRodSpanInfo = ArrayList<Content>()
        tableRows.forEachIndexed { index, content ->
            if (index < currentRowIndex) {
                rowsRodSpanInfo.add(content)
            }
        }
        rowsRodSpanInfo.forEachIndexed { index, tableRow ->
            val rowSpan = tableRow.content?.getOrNull(currentCellIndex)?.attrs?.get(ROW_SPAN_ATTR) as Int? ?: DEFAULT_ROW_SPAN
            // Example: row 0 with rowspan 3 covers rows 1 and 2, since 0 + 3 - 1 >= 2; the first
            // matching row from the top wins.
            if (index + rowSpan - DEFAULT_ROW_SPAN >= currentRowIndex) {
                return tableRow.content?.getOrNull(currentCellIndex)?.attrs?.get(COL_SPAN_ATTR) as Int? ?: DEFAULT_COL_SPAN
            }
        }
        return 0
    }

    /**
     * Example: rows with colspans [2,1] and [1,1,1] give 3; a row with null content counts as 0.
     */
    private fun countColumns(rows: List<Content>): Int =
        rows.map {
            val content = it.content

            content?.map { it.attrs?.get(COL_SPAN_ATTR) as Int? ?: DEFAULT_COL_SPAN }?.sum() ?: 0
        }.maxOrNull() ?: 0

    /**
     * Sums sizes from currentCellIndex over cellSize entries; if that runs past the array, only
     * the entry at currentCellIndex is returned. E.g. [40,50,60]: index 1 size 2 gives 110, and
     * index 2 size 2 gives 60.
     */
    private fun getMergedCellSize(columnWidths: IntArray, currentCellIndex: Int, cellSize: Int): Int {
        val end = currentCellIndex + cellSize
        return if (end > columnWidths.size) {
            columnWidths[currentCellIndex]
        } else {
            var cellsSizes = 0
            for (i in currentCellIndex..end - 1) {
                cellsSizes += columnWidths[i]
            }
            cellsSizes
        }
    }

    companion object {
        const val DUMMY_COL_SIZE_PX_DP = 16
        const val DEFAULT_COL_SPAN = 1
        const val DEFAULT_ROW_SPAN = 1
        const val COL_SPAN_ATTR = "colspan"
        const val ROW_SPAN_ATTR = "rowspan"
    }

    private data class TableCellColSpanSizeData(
        val column: Int,
        val colSpan: Int,
        val measuredWidth: Int
    ) : Comparable<TableCellColSpanSizeData> {
        override fun compareTo(other: TableCellColSpanSizeData): Int = when {
            this.column.compareTo(other.column) != 0 -> {
                this.column.compareTo(other.column)
            }
            this.colSpan.compareTo(other.colSpan) != 0 -> {
                this.colSpan.compareTo(other.colSpan)
            }
            else -> {
                this.measuredWidth.compareTo(other.measuredWidth) * -1
            }
        }
    }

    /**
     * One record per grid slot: span is set for a real cell and dummySpan for a covered slot, and
     * each construction in from() sets only one of them.
     */
    private data class TableCellSpanData(
        val span: TableCellSpan?,
        val dummySpan: TableCellDummySpan?,
        val colSpan: Int,
        val rowSpan: Int
    )
}
