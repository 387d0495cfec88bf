/*
 * Renders one content node into an Editable by running start, from and end in that order, and
 * records the text offsets the node covers so subclasses can attach spans over that range. The
 * default from walks the node's children, attaches per-child metadata, and hands each child back
 * to the shared renderer, adding a newline between children of block containers.
 */
package com.atlassian.mobilekit.module.renderer.core

import android.text.Editable
import android.text.Spanned
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.renderer.core.BaseRenderer

abstract class TypeRender(open val renderer: BaseRenderer) {

    /**
     * Offset where this node's output begins, set by start(); end holds where it stops, set by
     * end(); both are meaningful only after render() has run.
     */
    var start: Int = 0
        private set
    var end: Int = 0
        private set

    open fun start(out: Editable, content: Content) {
        start = out.length
    }

    /**
     * end() must run after from() so the end offset includes the appended text: if out has length
     * 5 and the children append "ABC", start is 5 and end is 8.
     */
    fun render(out: Editable, content: Content) {
        start(out, content)
        from(out, content)
        end(out, content)
    }

    open fun from(out: Editable, content: Content) {
        val c = content.content
        if (c != null) {
            val childContent = c
            childContent.forEachIndexed { index, it ->
                it.edit().setMetadata(shareWithChild(content, it, index))
                dispatchToContent(out, it, index, childContent.size)
            }
        }
    }

    open fun dispatchToContent(out: Editable, content: Content, index: Int, size: Int) {
        renderer.from(out, content)
        // Newlines go only between children: with three children, indexes 0 and 1 get one and the
        // last does not.
        if (index < size - 1 && isBlockContainer()) {
            out.append('\n')
        }
    }

    open fun end(out: Editable, content: Content) {
        end = out.length
    }

    open fun isBlockContainer(): Boolean = true

    protected open fun shareWithChild(
        currentNode: Content,
        child: Content,
        childIndex: Int
    ): Any? = null

    /**
     * Subclasses that can turn spanned text back into a node override this; otherwise it throws.
     */
    open fun toContent(substring: Spanned, span: Any?): Content =
        throw UnsupportedOperationException("Not supported by this type")
}
