/*
 * Renders an image node as its source text covered by an image span. The drawable comes from the
 * handler's image getter, or else from its default drawable sized to its intrinsic bounds. The
 * handler is supplied at construction, and DefaultHandler falls back to a system delete icon.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Html
import android.text.Spannable
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.render.span.VerticallyAlignedImageSpan
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer

class ImageRender(renderer: BaseRenderer, private val handler: Handler) : TypeRender(renderer) {

    override fun from(out: Editable, content: Content) {
        super.from(out, content)

        val source = getSource(content)
        // When the getter is absent or returns null, the default is used, and it must be non-null
        // or this throws.
        val drawable = handler.imageGetter?.getDrawable(source) ?: handler.defaultDrawable!!.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }

        // The source string is the text under the span, so the span runs from start to the new end
        // of the text.
        out.append(source)
        out.setSpan(getImageSpan(source, drawable), start, out.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun getImageSpan(source: String, drawable: Drawable): VerticallyAlignedImageSpan {
        return VerticallyAlignedImageSpan(drawable, source)
    }

    private fun getSource(content: Content): String {
        // Null attrs throw. A missing src key is rendered by the template as the text "null".
        return "${content.attrs!!["src"]}"
    }

    interface Handler {
        val imageGetter: Html.ImageGetter?
        val defaultDrawable: Drawable?
    }

    /**
     * Unless a default drawable is passed, it comes from the context, using the platform's
     * ic_delete icon.
     */
    class DefaultHandler(context: Context,
                              override val imageGetter: Html.ImageGetter?,
                              override val defaultDrawable: Drawable? = context.getDrawable(android.R.drawable.ic_delete)
    ) : Handler
}
