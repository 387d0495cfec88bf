/*
 * Renders a horizontal rule as one appended space covered by a LineSpan, so the span has a
 * character to draw over.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.text.Editable
import android.text.Spanned
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.render.span.LineSpan

class HorizontalRuleRender(renderer: BaseRenderer) : TypeRender(renderer) {

    override fun from(out: Editable, content: Content) {
        // lineStart is read before the append, so the span covers exactly the new space. For
        // example, output length 10 gives span 10–11.
        val lineStart = out.length
        out.append(' ')
        out.setSpan(LineSpan(renderer.context), lineStart, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
