/*
 * Draws one filled circle, centred and as large as fits, with a paint whose colour and opacity are
 * set separately.
 */
package com.atlassian.mobilekit.mediaservices.drawing.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A round swatch showing the brush colour at the chosen opacity.
 */
class OpacityIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }

    fun setColor(color: Int) {
        // Setting the colour also overwrites the alpha with the colour's own, so the chosen
        // opacity is saved first and put back.
        val alpha = paint.alpha
        paint.color = color
        paint.alpha = alpha
        invalidate()
    }

    fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = minOf(width, height) / 2f
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
    }
}
