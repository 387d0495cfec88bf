/*
 * Shows spannable text and keeps the displayed copy in step with span changes made to the source
 * text. `setText` puts a `MirrorSpanWatcher` on an incoming `Editable`, which copies added or
 * removed spans onto the text the view holds. It also makes the view the callback of
 * `CallbackSpan`s and sizes `MaximumWidthSpan`s to the content width.
 * `bindToSpannableStringBuilder` instead re-sets the whole builder after each span or text change,
 * debounced through `updateText` and `updateTextRunnable`. Touches go to a horizontal scroll
 * manager that exists only while the view is attached.
 */
package com.atlassian.mobilekit.module.editor.render

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.SpanWatcher
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatTextView
import com.atlassian.mobilekit.androidextensions.DefaultTextWatcher
import com.atlassian.mobilekit.module.atlaskit.staging.HorizontalScrollManager
import com.atlassian.mobilekit.module.atlaskit.staging.span.HorizontallyScrollingSpan
import com.atlassian.mobilekit.module.atlaskit.staging.span.MaximumWidthSpan
import com.atlassian.mobilekit.module.renderer.core.CallbackSpan
import com.atlassian.mobilekit.fabric.syntaxhighlighting.LayoutUpdateLock

class FixedMarkupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.textViewStyle) :
    AppCompatTextView(context, attrs, defStyle), Drawable.Callback {
    /**
     * Pending text for the debounced update. It stays set when the runnable skips, and is cleared
     * only once applied.
     */
    private var textToSet: Spannable? = null

    /**
     * Applies the pending text after a delay, so that a burst of span changes results in a single update.
     */
    private val updateTextRunnable = Runnable {
        // bind our modified text to the view
        if (textToSet != null && isAttachedToWindow && !hasSelection()) {
            // Calls the superclass directly, so this re-set skips the mirror watcher, callback and
            // max-width setup done by this class's `setText`.
            super.setText(textToSet, BufferType.NORMAL)
            textToSet = null
        }
    }
    private val fixedMovementMethod: FixedMovementMethod
    private val textSelectFixedMovementMethod: TextSelectFixedMovementMethod
    private var scrollManager: HorizontalScrollManager? = null
    private var maxViewWidth = 0

    init {
        fixedMovementMethod = FixedMovementMethod(context, ViewConfiguration.get(context))
        textSelectFixedMovementMethod = TextSelectFixedMovementMethod(context, ViewConfiguration.get(context))
        movementMethod = fixedMovementMethod
    }

    /**
     * Collects the max-width spans of the current text, or none when the text isn't spannable.
     */
    private val maximumWidthSpans: Array<MaximumWidthSpan>
        get() {
            val text = text
            return if (text is Spannable) {
                text.getSpans(0, text.length, MaximumWidthSpan::class.java)
            } else {
                emptyArray()
            }
        }

    /**
     * Posted, so selectability and the matching movement method change together on a later pass of
     * the main loop, not during this call.
     */
    override fun setTextIsSelectable(selectable: Boolean) {
        post {
            super.setTextIsSelectable(selectable)
            setMovementMethod(if (selectable) textSelectFixedMovementMethod else fixedMovementMethod)
        }
    }

    /**
     * Redraws the whole view, whichever drawable asked.
     */
    override fun invalidateDrawable(dr: Drawable) {
        invalidate()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        postDelayed(what, `when`)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        removeCallbacks(what)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The scroll manager sees each event first. When it consumes the event, the TextView's own
        // handling is skipped.
        return scrollManager!!.onTouchEvent(event) || super.onTouchEvent(event)
    }

    override fun onAttachedToWindow() {
        // Created on every attach and dropped on detach, so each attach gets a fresh manager bound
        // to this view.
        scrollManager = HorizontalScrollManager(this)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        scrollManager = null
        super.onDetachedFromWindow()
    }

    override fun setText(text: CharSequence, type: BufferType) {
        // Detaches the old text first, so it stops mirroring into this view and its spans stop
        // calling back into a view that no longer shows them.
        val currentText: CharSequence? = this.text
        if (currentText is Spannable) {
            val spannable = currentText
            val spanWatchers = spannable.getSpans(0, currentText.length, SpanWatcher::class.java)
            for (watcher in spanWatchers) {
                if (watcher is MirrorSpanWatcher) {
                    spannable.removeSpan(watcher)
                }
            }
            val callbackSpans = spannable.getSpans(0, currentText.length, CallbackSpan::class.java)
            for (callbackSpan in callbackSpans) {
                callbackSpan.setCallback(null)
            }
        }
        val spans = if (text is Spannable) text.getSpans(0, text.length, MaximumWidthSpan::class.java) else emptyArray()

        // Let the new text's maximum-width spans size themselves against the view's content width
        for (maximumWidthSpan in spans) {
            // Given as a lambda, so each span reads the width lazily through the cached
            // `getMaxViewWidth`.
            maximumWidthSpan.setMaximumWidth {
                getMaxViewWidth()
            }
        }
        super.setText(text, type)
        if (text is Editable) {
            // So that we can stay in sync with what the TextView displays, we install a "mirror" span watcher
            // on the incoming text, that keeps the CharSequence currently being displayed in sync
            val newText = getText()
            if (newText is Spannable) {
                text.setSpan(
                    MirrorSpanWatcher(text, newText),
                    0,
                    text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val scrollingRanges =
                    newText.getSpans(0, newText.length, HorizontallyScrollingSpan::class.java)
                // Turns on horizontal scrolling only when at least one horizontally scrolling span
                // is present, and off otherwise.
                setHorizontallyScrolling(scrollingRanges.isNotEmpty())
            }
            if (newText is Spannable) {
                // Install the TextView as the callback on all CallbackSpans, so the TextView can
                // redraw itself when the span invalidates
                val callbackSpans =
                    newText.getSpans(0, newText.length, CallbackSpan::class.java)
                for (callbackSpan in callbackSpans) {
                    callbackSpan.setCallback(this)
                }
            }
        }
    }

    /**
     * Debounces calls: each one cancels any pending run and restarts the delay, so only the last
     * text of a burst is applied.
     */
    private fun updateText(text: Spannable) {
        if (textToSet != null) {
            // remove the old runnable
            removeCallbacks(updateTextRunnable)
        }

        // submit new text to set
        textToSet = text
        postDelayed(updateTextRunnable, BATCH_UPDATE_DELAY_MS)
    }

    /**
     * Shows the builder at once, then attaches a span watcher and a text watcher to it. Any later
     * span add, remove or move, or any text edit, schedules a batched re-set of the same builder.
     */
    fun bindToSpannableStringBuilder(text: SpannableStringBuilder) {
        // initial render
        super.setText(text, BufferType.NORMAL)
        text.setSpan(object : SpanWatcher {
            override fun onSpanAdded(spannable: Spannable, what: Any, start: Int, end: Int) {
                updateText(text)
            }

            override fun onSpanRemoved(spannable: Spannable, what: Any, start: Int, end: Int) {
                updateText(text)
            }

            override fun onSpanChanged(spannable: Spannable, what: Any, ostart: Int, oend: Int, nstart: Int, nend: Int) {
                updateText(text)
            }
        }, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A text watcher set as a span on a `SpannableStringBuilder` is told of edits to the
        // builder, so text changes also trigger updates.
        text.setSpan(
            DefaultTextWatcher(onTextChanged = { _, _, _, _ ->
                updateText(
                    text
                )
            }),
            0,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Computed once and then cached. For example, a width of 1080 with 32 px padding on each side
     * gives 1016, which is kept even if the view later resizes. If the width is still 0, nothing
     * is cached and the next call recomputes.
     */
    private fun getMaxViewWidth(): Int {
        if (maxViewWidth == 0) {
            maxViewWidth = (width - paddingStart - paddingEnd)
        }

        return maxViewWidth
    }

    /**
     * A span watcher that mirrors span changes made to the original text onto the text
     * currently displayed by this view.
     */
    inner class MirrorSpanWatcher(private val originalText: Spannable, private val currentText: Spannable) :
        SpanWatcher {
        /**
         * Watchers taken off the displayed text while a `LayoutUpdateLock` is present. The set
         * avoids duplicates and keeps their insertion order for restoring.
         */
        private val currentWatchers: MutableSet<SpanWatcher> = LinkedHashSet()
        /**
         * Events from any text other than the original are ignored. Mirrored spans always use
         * exclusive-exclusive flags, whatever flags the source span had.
         */
        override fun onSpanAdded(text: Spannable, what: Any, start: Int, end: Int) {
            if (text !== originalText) return
            if (what is LayoutUpdateLock) {
                // Remove all current SpanWatchers until this span is removed again
                val watchers = currentText.getSpans(0, currentText.length, SpanWatcher::class.java)
                if (watchers != null) {
                    for (watcher in watchers) {
                        currentText.removeSpan(watcher)
                        currentWatchers.add(watcher)
                    }
                }
            } else if (what is MirrorSpanWatcher) {
                // We specifically don't synchronize our own watcher.
            } else {
                currentText.setSpan(what, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                invalidateIfAttached()
            }
        }

        private fun invalidateIfAttached() {
            if (isAttachedToWindow) {
                invalidate()
            }
        }

        /**
         * Restores the held watchers over the full displayed range, then removes the span from the
         * displayed text in every case.
         */
        override fun onSpanRemoved(text: Spannable, what: Any, start: Int, end: Int) {
            if (text !== originalText) return
            if (what is LayoutUpdateLock) {
                // Reinstate the watchers removed while the lock was held.
                for (watcher in currentWatchers) {
                    currentText.setSpan(
                        watcher,
                        0,
                        currentText.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
                currentWatchers.clear()
            }
            currentText.removeSpan(what)
            invalidateIfAttached()
        }

        /**
         * Only redraws: a span moved in the original text is not moved in the displayed copy.
         */
        override fun onSpanChanged(text: Spannable, what: Any, ostart: Int, oend: Int, nstart: Int, nend: Int) {
            if (text !== originalText) return
            invalidateIfAttached()
        }
    }

    companion object {
        /**
         * For example, a 400 ms long-press timeout gives 600 ms. Any timeout below 100 ms gives
         * the 300 ms floor.
         */
        private val BATCH_UPDATE_DELAY_MS = Math.max(ViewConfiguration.getLongPressTimeout() + 200L, 300L)
    }
}
