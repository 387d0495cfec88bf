/*
 * Renders a status node as uppercase text covered by a StatusLozenge span. The text is appended in
 * from, and the span is attached in end over the start and end range tracked by TypeRender. The
 * node's colour attribute picks the StatusColor, with NEUTRAL as the fallback.
 */
package com.atlassian.mobilekit.renderer.core.render.status

import android.text.Editable
import android.text.Spannable
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.status.StatusColor
import com.atlassian.mobilekit.module.status.StatusLozenge
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import java.util.Locale

internal class StatusRender(renderConfig: BaseRenderer) : TypeRender(renderConfig) {
    override fun from(out: Editable, content: Content) {
        // Uppercasing follows the device's default locale, so the letters shown can vary by
        // locale.
        out.append(content.getAttrAsString("text").uppercase(Locale.getDefault()))

        super.from(out, content)
    }

    override fun end(out: Editable, content: Content) {
        // The span is set only after super.end has run, over the start and end that TypeRender
        // holds at that point.
        super.end(out, content)

        val attrColorValue = content.getAttrAsString("color")
        out.setSpan(
            StatusLozenge(renderer.context, mapColor(attrColorValue)),
            start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private fun mapColor(value: String): StatusColor {
        // Matching is exact and case-sensitive: "purple" gives PURPLE, while "Purple" or any
        // unknown value gives NEUTRAL.
        return StatusColor.values().find { statusColor -> statusColor.adfName == value } ?: StatusColor.NEUTRAL
    }
}
