/*
 * Cleans up formatting on text pasted into an editor Editable. Links inside the pasted range are
 * detected and set on the whole text. Platform StyleSpan, UnderlineSpan and StrikethroughSpan
 * instances that are not already StyleMark, UnderlineMark or StrikethroughMark are removed and
 * passed to MarkSwitcher with the matching MarkType. Size, superscript and subscript spans are
 * then removed. All changes are made in place on the receiving Editable.
 */
package com.atlassian.mobilekit.editor.mini.internal

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.text.util.Linkify

import androidx.core.text.util.LinkifyCompat

import com.atlassian.mobilekit.module.editor.content.MarkType
import com.atlassian.mobilekit.renderer.core.render.MarkSwitcher
import com.atlassian.mobilekit.renderer.core.render.span.StrikethroughMark
import com.atlassian.mobilekit.renderer.core.render.span.StyleMark
import com.atlassian.mobilekit.renderer.core.render.span.UnderlineMark

/**
 * Linkifies a copy of the range from startIndex to endIndex, so text outside that range is never
 * scanned. Each URLSpan found on the copy is then set on this Editable. For example, with
 * startIndex 10, a link at 0 to 5 in the copy is set at 10 to 15 here. Returns true if at least
 * one URLSpan was set, and false for an empty range or one with no web URL or email address.
 */
internal fun Editable.setPastedLinks(startIndex: Int, endIndex: Int): Boolean {
    var setAtLeastOneLink = false
    val spannable = subSequence(startIndex, endIndex) as Spannable
    LinkifyCompat.addLinks(spannable, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES)
    with(spannable) {
        getSpans(0, spannable.length, URLSpan::class.java).forEach {
            // Copy the link found in the pasted range back onto the editable, shifted by the range start
            this@setPastedLinks.setSpan(it, getSpanStart(it) + startIndex, getSpanEnd(it) + startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setAtLeastOneLink = true
        }
    }
    return setAtLeastOneLink
}

/**
 * Each span type is looked up once over the whole text. Each span's start and end are read before
 * it is removed, and that range is passed to MarkSwitcher. Unsupported spans are removed last,
 * after all three style conversions.
 */
internal fun Editable.resetPastedSpans(context: Context) {
    getSpansKt(
        StyleSpan::class.java
    )
        .filter { !it.isRichTextStyle() }
        .forEach {
            resetBoldItalicSpan(this, context, it, getSpanStart(it), getSpanEnd(it))
        }

    getSpansKt(UnderlineSpan::class.java)
        .filter { it !is UnderlineMark }
        .forEach {
            resetUnderlineSpan(this, context, it, getSpanStart(it), getSpanEnd(it))
        }

    getSpansKt(StrikethroughSpan::class.java)
        .filter { it !is StrikethroughMark }
        .forEach {
            resetStrikeSpan(this, context, it, getSpanStart(it), getSpanEnd(it))
        }

    removeUnsupportedPastedSpans(this)
}

private fun StyleSpan.isRichTextStyle() = this is StyleMark

private fun resetStrikeSpan(
    spannableStringBuilder: Editable,
    context: Context,
    span: StrikethroughSpan,
    start: Int,
    end: Int
) {
    // getSpanStart and getSpanEnd return -1 for a span not attached to this Editable, so such a
    // span is skipped and nothing is switched.
    if (start < 0 || end < 0) return
    spannableStringBuilder.removeSpan(span)

    val switcher = MarkSwitcher(context, start, end)
    switcher.switch(
        mark = MarkType.STRIKE,
        result = spannableStringBuilder
    )
}

private fun resetUnderlineSpan(
    spannableStringBuilder: Editable,
    context: Context,
    span: UnderlineSpan,
    start: Int,
    end: Int
) {
    if (start < 0 || end < 0) return
    spannableStringBuilder.removeSpan(span)

    val switcher = MarkSwitcher(context, start, end)
    switcher.switch(
        mark = MarkType.UNDERLINE,
        result = spannableStringBuilder
    )
}

private fun resetBoldItalicSpan(
    spannableStringBuilder: Editable,
    context: Context,
    span: StyleSpan,
    start: Int,
    end: Int
) {
    if (start < 0 || end < 0) return
    spannableStringBuilder.removeSpan(span)

    val switcher = MarkSwitcher(context, start, end)
    // The span has already been removed here, so a style outside these three, such as NORMAL, is
    // dropped with no replacement mark. BOLD_ITALIC becomes two switches over the same range, EM
    // first and then STRONG.
    when (span.style) {
        Typeface.ITALIC -> {
            switcher.switch(
                mark = MarkType.EM,
                result = spannableStringBuilder
            )
        }
        Typeface.BOLD -> {
            switcher.switch(
                mark = MarkType.STRONG,
                result = spannableStringBuilder
            )
        }
        Typeface.BOLD_ITALIC -> {
            switcher.switch(
                mark = MarkType.EM,
                result = spannableStringBuilder
            )
            switcher.switch(
                mark = MarkType.STRONG,
                result = spannableStringBuilder
            )
        }
    }
}

private fun removeUnsupportedPastedSpans(spannableStringBuilder: Editable) {
    spannableStringBuilder.getSpansKt(RelativeSizeSpan::class.java).forEach {
        spannableStringBuilder.removeSpan(it)
    }
    spannableStringBuilder.getSpansKt(SuperscriptSpan::class.java).forEach {
        spannableStringBuilder.removeSpan(it)
    }
    spannableStringBuilder.getSpansKt(SubscriptSpan::class.java).forEach {
        spannableStringBuilder.removeSpan(it)
    }
}

/**
 * Wraps getSpans and uses the whole text as the default range. The array is empty when no span of
 * the given type overlaps that range.
 */
internal fun <T> Editable.getSpansKt(type: Class<T>, start: Int = 0, end: Int = length): Array<T> =
    getSpans(start, end, type)
