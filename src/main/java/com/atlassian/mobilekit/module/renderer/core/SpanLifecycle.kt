package com.atlassian.mobilekit.module.renderer.core

/**
 * onRemoved may be followed by onAdded on a new Spannable, so both must be repeatable.
 */
interface SpanLifecycle {
    /**
     * Called when the span is added to a Spannable. This can be used to get a reference the the TextPaint or TextView.
     */
    fun onAdded()

    /**
     * Called when the span is removed from the spannable. There is some logic which creates a new Spannable,
     * causing spans to get removed and another instance to be added afterwards.
     */
    fun onRemoved()
}
