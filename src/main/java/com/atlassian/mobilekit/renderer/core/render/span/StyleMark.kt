/*
 * A style span that reports its style as marks: it adds STRONG when StyleSpanSwitcher.hasTypeface
 * finds BOLD in the style and EM when it finds ITALIC. The two checks are independent, so a style
 * can add both marks or neither.
 */
package com.atlassian.mobilekit.renderer.core.render.span

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.style.StyleSpan
import com.atlassian.mobilekit.adf.builder.TextBuilder
import com.atlassian.mobilekit.module.editor.content.MarkType
import com.atlassian.mobilekit.renderer.core.render.StyleSpanSwitcher

/**
 * StyleSpan is Parcelable and this subclass defines no CREATOR, so the lint check for one is
 * suppressed.
 */
@SuppressLint("ParcelCreator")
internal class StyleMark(style: Int) : StyleSpan(style), MarkSpan {
    override fun appendMarks(textBuilder: TextBuilder<*>) {
        if (StyleSpanSwitcher.hasTypeface(style, Typeface.BOLD)) {
            textBuilder.withMark(MarkType.STRONG)
        }
        if (StyleSpanSwitcher.hasTypeface(style, Typeface.ITALIC)) {
            textBuilder.withMark(MarkType.EM)
        }
    }
}
