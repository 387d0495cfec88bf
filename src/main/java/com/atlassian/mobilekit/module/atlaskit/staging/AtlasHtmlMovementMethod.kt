/*
 * Tracks one touch gesture across DOWN, MOVE, UP and CANCEL with shared fields: the down position,
 * the span pressed at DOWN, and whether the finger has passed the slop. A span found at DOWN is
 * marked pressed and redrawn, and crossing the slop releases it. UP fires onClick only when the
 * finger is still over that same span. Events with no pressed span, and any case that does not
 * return early, fall through to LinkMovementMethod.
 */
package com.atlassian.mobilekit.module.atlaskit.staging

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.TextView
import com.atlassian.mobilekit.module.atlaskit.staging.span.ClickableSpan
import kotlin.math.abs

/**
 * Opens the link or clickable span under a tap, and shows clickable spans as pressed while the finger is on them;
 * a finger that moves further than the touch slop is a scroll, not a tap.
 */
class AtlasHtmlMovementMethod(viewConfiguration: ViewConfiguration) : LinkMovementMethod() {

    /**
     * Slop in pixels for this display. With a slop of 16, a 20 px move along either axis counts as
     * a scroll.
     */
    private val touchSlop = viewConfiguration.scaledTouchSlop
    /**
     * Non-null only between a DOWN on a clickable span and the release() that follows.
     */
    private var pressedSpan: ClickableSpan? = null
    private var downX = 0f
    private var downY = 0f
    private var scrolled = false

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                scrolled = false
                // Only this module's ClickableSpan interface is looked up; a framework span that
                // does not implement it is left to the superclass.
                pressedSpan = spanAt(widget, buffer, event)?.also {
                    it.setPressed(true)
                    widget.invalidate()
                }
                if (pressedSpan != null) {
                    // Consuming DOWN keeps the gesture here, so LinkMovementMethod does not also
                    // act on this span.
                    return true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // The scrolled flag makes the release happen only once per gesture, on the first
                // move past the slop.
                if (!scrolled && (abs(event.x - downX) > touchSlop || abs(event.y - downY) > touchSlop)) {
                    scrolled = true
                    release(widget)
                }
                if (pressedSpan != null) {
                    return true
                }
            }
            MotionEvent.ACTION_UP -> {
                // After a scroll, UP is consumed and nothing is clicked, even when the finger ends
                // on a link.
                if (scrolled) {
                    Selection.removeSelection(buffer)
                    return true
                }
                val span = pressedSpan
                if (span != null) {
                    release(widget)
                    // Identity check: lifting over a different span, or over no span, clicks
                    // nothing.
                    if (spanAt(widget, buffer, event) === span) {
                        span.onClick(widget)
                    }
                    Selection.removeSelection(buffer)
                    return true
                }
            }
            // Cancel only releases the pressed span; the event still goes to the superclass below.
            MotionEvent.ACTION_CANCEL -> release(widget)
        }
        return super.onTouchEvent(widget, buffer, event)
    }

    private fun release(widget: TextView) {
        pressedSpan?.setPressed(false)
        pressedSpan = null
        widget.invalidate()
    }

    private fun spanAt(widget: TextView, buffer: Spannable, event: MotionEvent): ClickableSpan? {
        val layout = widget.layout ?: return null
        // Converts view coordinates to layout coordinates by removing padding and adding scroll.
        // For example, touch x 120 with left padding 20 and scrollX 50 maps to 150.
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val line = layout.getLineForVertical(y)
        // Without this bound, a tap past either end of the line would snap to the nearest offset
        // and hit a span at the line's edge.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null
        }
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        // A zero-length range returns the spans covering the offset; where spans overlap, the last
        // one returned is used.
        return buffer.getSpans(offset, offset, ClickableSpan::class.java).lastOrNull()
    }
}
