/*
 * Base for passes over the styling of a Spanned. impl walks every CharacterStyle over the whole
 * text and hands each span, with its start and end, to the subclass's applyResult.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.text.Spanned
import android.text.style.CharacterStyle

internal abstract class StyleSpanSwitcher<T> {

    // passes every character style span to applyResult, always returns null
    fun impl(substring: Spanned): T? {
        substring.getSpans(0, substring.length, CharacterStyle::class.java).forEach { span ->
            val s = substring.getSpanStart(span)
            val e = substring.getSpanEnd(span)
            applyResult(substring, span, s, e)
        }
        return null
    }

    protected abstract fun applyResult(substring: Spanned, span: CharacterStyle, s: Int, e: Int): T?

    companion object {
        // True only when every bit of typefaceBits is set in flags. For example, flags 0b11 with
        // bits 0b01 is true, while flags 0b01 with bits 0b11 is false.
        internal fun hasTypeface(flags: Int, typefaceBits: Int) =
            (flags and typefaceBits) == typefaceBits
    }
}
