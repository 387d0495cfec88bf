/*
 * A link span that sends clicks to the given listener when one is set, or to URLSpan's default
 * handling otherwise, and adds itself to a text builder as a LINK mark with the url as href.
 */
package com.atlassian.mobilekit.renderer.core.render.span

import android.annotation.SuppressLint
import android.text.style.URLSpan
import android.view.View
import com.atlassian.mobilekit.adf.builder.TextBuilder
import com.atlassian.mobilekit.module.editor.content.MarkType
import com.atlassian.mobilekit.renderer.core.render.OnUrlClickListener

/**
 * URLSpan is Parcelable; this suppresses the lint check for a Parcelable subclass without a
 * CREATOR.
 */
@SuppressLint("ParcelCreator")
internal class UrlMark(url: String, private val onUrlClickListener: OnUrlClickListener?) : URLSpan(url), MarkSpan {

    override fun onClick(widget: View) {
        if (onUrlClickListener != null) {
            onUrlClickListener.onUrlClicked(url)
        } else {
            super.onClick(widget)
        }
    }

    override fun appendMarks(textBuilder: TextBuilder<*>) {
        textBuilder.withMark(MarkType.LINK, "href", url)
    }
}
