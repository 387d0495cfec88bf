package com.atlassian.mobilekit.module.atlaskit.staging

import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.TextView
import kotlin.math.abs

/**
 * Scrolls a text view that does not wrap its lines sideways with the finger, between its start and the end of its
 * widest line. A drag counts as horizontal once it has moved further sideways than up or down, by more than the
 * touch slop.
 */
class HorizontalScrollManager(private val textView: TextView) {

    private val touchSlop = ViewConfiguration.get(textView.context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var dragging = false

    /**
     * @return true while the event belongs to a horizontal drag.
     */
    fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                lastX = event.x
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging) {
                    val dx = abs(event.x - downX)
                    val dy = abs(event.y - downY)
                    if (dx > touchSlop && dx > dy && maxScroll() > 0) {
                        dragging = true
                        textView.parent?.requestDisallowInterceptTouchEvent(true)
                    }
                }
                if (dragging) {
                    val target = (textView.scrollX + (lastX - event.x).toInt()).coerceIn(0, maxScroll())
                    textView.scrollTo(target, textView.scrollY)
                    lastX = event.x
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val wasDragging = dragging
                dragging = false
                return wasDragging
            }
        }
        return false
    }

    private fun maxScroll(): Int {
        val layout = textView.layout ?: return 0
        var widest = 0f
        for (line in 0 until layout.lineCount) {
            widest = maxOf(widest, layout.getLineWidth(line))
        }
        val visible = textView.width - textView.totalPaddingLeft - textView.totalPaddingRight
        return (widest - visible).toInt().coerceAtLeast(0)
    }
}
