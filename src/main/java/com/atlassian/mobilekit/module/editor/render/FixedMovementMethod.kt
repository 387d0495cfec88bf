/*
 * Routes touches on a TextView to clickable spans through a GestureDetector. onTouchEvent stores
 * the widget in GestureListener and then feeds the event to the detector. The listener finds the
 * span under the finger, marks it pressed on down, clicks it on a single tap, and releases the
 * press when a scroll moves off it. Lookup prefers URLSpan over the library ClickableSpan and
 * wraps either one so both are clicked alike. It tries span bounds first and falls back to
 * character offsets.
 */
package com.atlassian.mobilekit.module.editor.render

import android.content.Context
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.text.Spannable
import android.text.method.BaseMovementMethod
import android.text.style.URLSpan
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView

import com.atlassian.mobilekit.module.atlaskit.staging.span.BoundedSpan
import com.atlassian.mobilekit.module.atlaskit.staging.span.ClickableSpan
import com.atlassian.mobilekit.module.renderer.core.NestedSpansComparator

import java.util.Arrays

class FixedMovementMethod(context: Context, viewConfiguration: ViewConfiguration) : BaseMovementMethod() {

    private val listener = GestureListener(viewConfiguration)

    private val detector: GestureDetector

    init {
        // The main-looper Handler makes the detector post its timed messages, such as long-press
        // detection, on the UI thread.
        detector = GestureDetector(context, listener, Handler(Looper.getMainLooper()))
        detector.setIsLongpressEnabled(true)
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        // The listener has no widget of its own, so the current one must be stored before the
        // detector runs any callback that reads it.
        listener.textView = widget
        // When the detector consumes the event, BaseMovementMethod never sees it; otherwise the
        // event falls through to the base method.
        return detector.onTouchEvent(event) || super.onTouchEvent(widget, buffer, event)
    }

    override fun initialize(widget: TextView, text: Spannable) {
        // do nothing
    }

    class GestureListener(private val viewConfiguration: ViewConfiguration) : GestureDetector.SimpleOnGestureListener() {
        lateinit var textView: TextView

        private var clickableSpan: ClickableSpan? = null

        override fun onSingleTapUp(event: MotionEvent): Boolean {
            val span = getClickableSpanForEvent(textView, viewConfiguration, event)
            return if (span != null) {
                span.onClick(textView)
                clearTouch()
                true
            } else {
                clickableSpan = null
                false
            }
        }

        /**
         * Compares the span under the current point with the one stored at onDown and releases the
         * press when they are not equal; returning false leaves the scroll to the base method.
         */
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
            if (e2 != null) {
                val clickableSpan = getClickableSpanForEvent(textView, viewConfiguration, e2)
                if (clickableSpan != this.clickableSpan) {
                    clearTouch()
                }
            }
            return false
        }

        /**
         * Returning true over a span makes the detector consume the down event so the tap that
         * follows is tracked; otherwise super.onDown returns false.
         */
        override fun onDown(event: MotionEvent): Boolean {
            val span = getClickableSpanForEvent(textView, viewConfiguration, event)
            if (span != null) {
                clickableSpan = span
                span.isPressed = true
                return true
            }
            clickableSpan = null
            return super.onDown(event)
        }

        private fun clearTouch() {
            if (clickableSpan != null) {
                clickableSpan!!.isPressed = false
                clickableSpan = null
            }
        }
    }

    private class UrlSpanWrapper internal constructor(private val urlSpan: URLSpan) : ClickableSpan {

        override fun onClick(view: View) {
            urlSpan.onClick(view)
        }
    }

    private class ClickableWrapper internal constructor(private val clickableSpan: ClickableSpan) : ClickableSpan {
        override fun onClick(view: View) {
            clickableSpan.onClick(view)
        }
    }

    companion object {

        /**
         * The ClickableSpan lookup runs only when no URLSpan is found at the point.
         */
        private fun getClickableSpanForEvent(view: TextView, config: ViewConfiguration, event: MotionEvent): ClickableSpan? = getSpanForEvent(view, config, event, URLSpan::class.java)?.let(::UrlSpanWrapper)
            ?: getSpanForEvent(view, config, event, ClickableSpan::class.java)?.let(::ClickableWrapper)

        private fun <T : Any> getSpanForEvent(view: TextView, config: ViewConfiguration, event: MotionEvent, spanClass: Class<T>): T? {
            val layout = view.layout
            // Edge slop widens the accepted area around the line: with slop 10 and a line spanning
            // x 20..200, a touch at x 12 passes and one at x 9 is rejected.
            val slop = config.scaledEdgeSlop.toFloat()

            // Converts view coordinates into layout coordinates by removing padding and adding the
            // scroll offset.
            val x = event.x - view.totalPaddingLeft + view.scrollX
            val y = event.y - view.totalPaddingTop + view.scrollY
            val line = layout.getLineForVertical(y.toInt())
            if (x < layout.getLineLeft(line) - slop ||
                x > layout.getLineRight(line) + slop ||
                y < layout.getLineTop(line) - slop ||
                y > layout.getLineBottom(line) + slop
            ) return null

            val text = view.text
            return if (text is Spannable) findSpanByBounds(view, spanClass, layout, x, y, line)
                ?: findSpanByCharOffset(view, spanClass, layout, layout.getOffsetForHorizontal(line, x))
            else null
        }

        /**
         * x is a character offset here; spans between the offsets on either side of it are sorted
         * with NestedSpansComparator, and the last one is returned, or null if there are none.
         */
        private fun <T : Any> findSpanByCharOffset(view: TextView, spanClass: Class<T>, layout: Layout, x: Int): T? {
            val leftOffset = layout.getOffsetToLeftOf(x)
            val rightOffset = layout.getOffsetToRightOf(x)
            val buffer = view.text as Spannable
            val spans = buffer.getSpans(leftOffset, rightOffset, spanClass)
            Arrays.sort(spans, NestedSpansComparator(buffer))
            return if (spans.isNotEmpty()) spans[spans.size - 1] else null
        }

        private fun <T : Any> findSpanByBounds(view: TextView, spanClass: Class<T>, layout: Layout, x: Float, y: Float, line: Int): T? {
            val buffer = view.text as Spannable
            val spans = buffer.getSpans(layout.getLineStart(line), layout.getLineEnd(line), spanClass)
            if (spans.isNotEmpty()) {
                Arrays.sort(spans, NestedSpansComparator(buffer))
                // Walks from the last span in comparator order to the first, so later spans win
                // when several contain the point.
                for (i in spans.indices.reversed()) {
                    val span = spans[i]
                    if (isClickToSpan(layout, x, y, line, buffer, span)) return span
                }
            }
            return null
        }

        private fun <T : Any> isClickToSpan(layout: Layout, x: Float, y: Float, line: Int, buffer: Spannable, span: T): Boolean {
            val start = buffer.getSpanStart(span)
            val end = buffer.getSpanEnd(span)
            val startLine = layout.getLineForOffset(start)
            val endLine = layout.getLineForOffset(end)

            val startX = if (startLine == line) layout.getPrimaryHorizontal(start) else layout.getLineLeft(line)
            val endX = if (endLine == line) layout.getPrimaryHorizontal(end) else layout.getLineRight(line)
            // A BoundedSpan is tested against its last recorded rectangle instead, and it counts
            // as missed when no rectangle is recorded.
            return if (span is BoundedSpan)
                span.latestBounds?.contains(x, y) ?: false
            else
                x in startX..endX
        }
    }

}
