/*
 * Renders a paragraph through TypeRender's steps, records the output offsets where its content
 * starts and ends, and reports itself as not a block container.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.text.Editable
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer

open class ParagraphRender(renderer: BaseRenderer) : TypeRender(renderer) {

    var contentStart: Int = 0
        private set
    var contentEnd: Int = 0
        private set

    override fun from(out: Editable, content: Content) {
        // The offsets bracket super.from. Output growing from length 5 to 12 gives contentStart 5
        // and contentEnd 12.
        contentStart = out.length
        super.from(out, content)
        contentEnd = out.length
    }

    override fun isBlockContainer(): Boolean = false
}
