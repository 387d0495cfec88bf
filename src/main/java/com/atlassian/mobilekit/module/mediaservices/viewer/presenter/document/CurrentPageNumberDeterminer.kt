/*
 * Works out which PDF page counts as current. When the matrix has no zoom and a page is fully
 * visible, it uses the layout manager's first fully visible position. Otherwise it maps each
 * visible page's on-screen rect through the matrix and picks the page with the greatest vertical
 * overlap with the view.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.document

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.Comparator

import kotlin.math.max
import kotlin.math.min

internal class CurrentPageNumberDeterminer(private val pdfDocumentView: PdfDocumentView) {

    fun determine(): Int =
        determine(pdfDocumentView.currentMatrix, pdfDocumentView.getRect(), pdfDocumentView.linearLayoutManager)

    fun determine(matrix: Matrix, viewRect: Rect, layoutManager: LinearLayoutManager): Int {
        val firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        // The first and fifth matrix values are the x and y scale. The fast path applies only when
        // both are exactly 1 and a fully visible item exists.
        if (matrix.noZoom && firstCompletelyVisibleItemPosition != RecyclerView.NO_POSITION)
            return firstCompletelyVisibleItemPosition

        // Pages whose mapped rect misses the view are dropped. If none remain, the result falls
        // back to 0.
        return (layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition())
            .asSequence()
            .map { getRectForView(it, layoutManager) }
            .map { transformRect(it, matrix) }
            .filter { Rect.intersects(it.rect, viewRect) }
            .sortedWith(amountVisibleComparator(viewRect))
            .lastOrNull()
            ?.position ?: 0
    }

    private val Matrix.noZoom: Boolean
        get() = FloatArray(9)
            .also(::getValues)
            .let { it[0] == 1f && it[4] == 1f }

    private fun getRectForView(itemPosition: Int, layoutManager: LinearLayoutManager): RectAndPosition =
        RectAndPosition(layoutManager.findViewByPosition(itemPosition).getRect(), itemPosition)

    private fun transformRect(rectAndPosition: RectAndPosition, matrix: Matrix): RectAndPosition {
        val rect = rectAndPosition.rect
        val rectF = RectF(rect)
        matrix.mapRect(rectF)
        val newRect = Rect()
        rectF.roundOut(newRect)
        return rectAndPosition.copy(rect = newRect)
    }

    private fun amountVisibleComparator(viewRect: Rect) =
        Comparator<RectAndPosition> { position1, position2 ->
            position1.calculateAmountVisible(viewRect) - position2.calculateAmountVisible(viewRect)
        }

    /**
     * This is the vertical overlap in pixels. For example, a view spanning 0..1000 and a page
     * spanning 800..1400 give 1000 - 800 = 200.
     */
    private fun RectAndPosition.calculateAmountVisible(viewRect: Rect): Int =
        min(viewRect.bottom, rect.bottom) - max(viewRect.top, rect.top)

    /**
     * A missing view, or a view that is not shown, leaves the rect empty at all zeros, which
     * carries no overlap.
     */
    private fun View?.getRect(): Rect {
        val rect = Rect()
        this?.getGlobalVisibleRect(rect)
        return rect
    }

    data class RectAndPosition(
        val rect: Rect,
        val position: Int
    )
}
