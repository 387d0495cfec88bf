/*
 * Records finger strokes as path and paint pairs. A touch down starts a path and stores it with a
 * copy of the current paint, later events extend that same path, and each draw replays the list in
 * order. Undo moves the newest stroke to a second list and redo moves it back; starting a stroke
 * empties that second list. The bitmap getter replays the list onto white.
 */
package com.atlassian.mobilekit.mediaservices.drawing.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A canvas the user draws strokes on with a finger. Each stroke keeps the colour, alpha and width
 * that were set when it started; strokes can be undone and redone.
 */
class DrawView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private class Stroke(val path: Path, val paint: Paint)

    private val strokes = mutableListOf<Stroke>()
    private val undoneStrokes = mutableListOf<Stroke>()
    /**
     * Template for new strokes. The setters replace it with a fresh Paint rather than changing it,
     * and each stroke takes its own copy at touch down.
     */
    private var currentPaint = newPaint(Color.BLACK, 255, 8f)
    /**
     * The same Path object held by the newest stroke, so moves show up without touching the list.
     * It is null between gestures.
     */
    private var currentPath: Path? = null

    /**
     * The drawing as it stands, on a white background, at the view's size.
     */
    val bitmap: Bitmap
        get() {
            // Sizes are held to at least 1 because createBitmap rejects zero, e.g. before the view
            // is laid out.
            val result = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            canvas.drawColor(Color.WHITE)
            drawStrokes(canvas)
            return result
        }

    fun setColor(color: Int) {
        currentPaint = newPaint(color, currentPaint.alpha, currentPaint.strokeWidth)
    }

    fun setAlpha(alpha: Int) {
        currentPaint = newPaint(currentPaint.color, alpha, currentPaint.strokeWidth)
    }

    fun setStrokeWidth(strokeWidth: Float) {
        currentPaint = newPaint(currentPaint.color, currentPaint.alpha, strokeWidth)
    }

    fun undo() {
        if (strokes.isNotEmpty()) {
            // The undone stroke goes on the end of undoneStrokes, so redo restores strokes in the
            // reverse order of their undoing.
            undoneStrokes.add(strokes.removeAt(strokes.lastIndex))
            invalidate()
        }
    }

    fun redo() {
        if (undoneStrokes.isNotEmpty()) {
            strokes.add(undoneStrokes.removeAt(undoneStrokes.lastIndex))
            invalidate()
        }
    }

    fun clearCanvas() {
        strokes.clear()
        undoneStrokes.clear()
        currentPath = null
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawStrokes(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The stroke is stored at touch down, so a tap that never moves is kept as a
                // one-point path.
                val path = Path().apply { moveTo(event.x, event.y) }
                currentPath = path
                strokes.add(Stroke(path, Paint(currentPaint)))
                // Any new stroke drops the redo history.
                undoneStrokes.clear()
            }
            // A move with no current path, e.g. after clearCanvas mid-gesture, is ignored but
            // still triggers a redraw.
            MotionEvent.ACTION_MOVE -> currentPath?.lineTo(event.x, event.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                currentPath?.lineTo(event.x, event.y)
                currentPath = null
            }
            else -> return false
        }
        invalidate()
        return true
    }

    private fun drawStrokes(canvas: Canvas) {
        strokes.forEach { canvas.drawPath(it.path, it.paint) }
    }

    private fun newPaint(color: Int, alpha: Int, strokeWidth: Float) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        this.alpha = alpha
        this.strokeWidth = strokeWidth
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }
}
