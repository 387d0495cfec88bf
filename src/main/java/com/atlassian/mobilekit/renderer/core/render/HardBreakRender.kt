/*
 * Renders a hard break as one Content.NEW_LINE appended to the output. Converting back yields a
 * hardBreak node, whatever the text or span.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.text.Editable
import android.text.Spanned
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer

class HardBreakRender(renderer: BaseRenderer) : TypeRender(renderer) {

    override fun from(out: Editable, content: Content) {
        out.append(Content.NEW_LINE)
    }

    override fun toContent(substring: Spanned, span: Any?): Content = Content.hardBreak()
}
