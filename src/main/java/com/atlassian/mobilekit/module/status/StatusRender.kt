/*
 * Renders a status node as its text in upper case and, when the renderer has a context, covers
 * that text with a StatusLozenge span in the node's color.
 */
package com.atlassian.mobilekit.module.status

import android.text.Editable
import android.text.Spannable
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import java.util.Locale

class StatusRender(
    renderConfig: BaseRenderer
) : TypeRender(renderConfig) {

    override fun from(out: Editable, content: Content) {
        // Upper-casing uses the device's default locale, so the result can differ between locales.
        out.append(content.getAttrAsString("text").uppercase(Locale.getDefault()))
        super.from(out, content)
    }

    override fun end(out: Editable, content: Content) {
        // super.end runs first so the end offset is set before the span uses it: "done" appended
        // at offset 10 gives a span from 10 to 14.
        super.end(out, content)
        renderer.context?.let {
            val spanned = StatusLozenge(
                it,
                getColor(content.getAttrAsString("color"))
            )
            out.setSpan(spanned, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun getColor(value: String?): StatusColor {
        // A null or unknown color name falls back to NEUTRAL.
        return StatusColor.values().firstOrNull { it.adfName == value } ?: StatusColor.NEUTRAL
    }
}
