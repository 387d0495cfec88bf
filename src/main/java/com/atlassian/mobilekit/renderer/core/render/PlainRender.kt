/*
 * Appends the content's plain-string form with no spans and reports itself as not a block
 * container. Being open, subclasses may override either step.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.text.Editable
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer

open class PlainRender(renderer: BaseRenderer) : TypeRender(renderer) {

    override fun from(out: Editable, content: Content) {
        out.append(content.toPlainString())
    }

    override fun isBlockContainer(): Boolean = false
}
