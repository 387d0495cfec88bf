/*
 * Rewires every link in a TextView so a tap first reports the URL to a callback and then opens the
 * link as usual. handleUrlClicks copies the text into a SpannableStringBuilder and swaps each
 * URLSpan for a subclass over the same range. It then assigns the text back and enables link
 * movement so the spans receive taps.
 */
package com.atlassian.android.confluence.core.common.util.view

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

fun TextView.handleUrlClicks(onClicked: (url: String) -> Unit) {
    val currentText = SpannableStringBuilder.valueOf(text)
    val urls: Array<URLSpan> = currentText.getSpans(0, currentText.length, URLSpan::class.java)
    for (currentURLSpan in urls) {
        currentText.setUrlSpanWithOnClickedAction(onClicked, currentURLSpan)
        // remove span so new span with new click lambda is set.
        currentText.removeSpan(currentURLSpan)
    }
    text = currentText
    movementMethod = LinkMovementMethod.getInstance()
}

private fun SpannableStringBuilder.setUrlSpanWithOnClickedAction(
    onClicked: (url: String) -> Unit,
    currentURLSpan: URLSpan
) {
    val clickableUrlSpan = object : URLSpan(currentURLSpan.url) {
        override fun onClick(widget: View) {
            onClicked(url)
            // super.onClick still runs the default link handling after the callback.
            super.onClick(widget)
        }
    }
    val start = getSpanStart(currentURLSpan)
    val end = getSpanEnd(currentURLSpan)
    setSpan(
        clickableUrlSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
}
