/*
 * Draws an image span whose drawable sits on the text baseline and extends only upward, and
 * reports font metrics to match. Measuring and drawing share a weakly held drawable, so
 * getDrawable is called again only after the earlier instance has been collected.
 */
package com.atlassian.mobilekit.module.editor.render.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import java.lang.ref.WeakReference

open class VerticallyAlignedImageSpan(
    drawable: Drawable,
    src: String
) : ImageSpan(drawable, src, ALIGN_BASELINE) {

    private var drawableRef: WeakReference<Drawable>? = null

    /**
     * Returns the held drawable while it is still reachable; otherwise it fetches a new one and
     * holds it weakly, so the span does not keep it alive.
     */
    protected val cachedDrawable: Drawable
        get() {
            drawableRef?.get()?.let { return it }
            val drawable = getDrawable()
            drawableRef = WeakReference(drawable)
            return drawable
        }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val b = cachedDrawable.bounds
        // The drawable sits entirely above the baseline.
        fm?.let {
            // Example: a bounds bottom of 40 gives ascent and top of -40 with zero descent, so the
            // line reserves 40 pixels above the baseline.
            val size = -b.bottom
            fm.ascent = size
            fm.descent = 0
            fm.top = size
            fm.bottom = 0
        }
        return b.right
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val drawable = cachedDrawable
        val b = drawable.bounds
        // With baseline y at 100 and a bounds bottom of 40, drawing starts at 60, so the image's
        // lower edge lands on the baseline.
        val transY = y - b.bottom

        canvas.save()
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
