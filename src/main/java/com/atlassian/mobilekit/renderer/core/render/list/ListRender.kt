/*
 * Base renderer for lists: each item is written as a prefix from getPrefix plus a space, then the
 * item's own content, and LeadingMarginSpan.Standard spans of PADDING indent the output. The list
 * node's nest level is handed to each child, and each item reads its level back from its own attrs
 * to choose the prefix. Subclasses decide only the prefix text.
 */
package com.atlassian.mobilekit.renderer.core.render.list

import android.text.Editable
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import kotlin.math.max

abstract class ListRender(renderConfig: BaseRenderer) : TypeRender(renderConfig) {

    /**
     * If attrs is null the !! throws inside the try and the level falls back to PRIMARY.
     */
    override fun shareWithChild(currentNode: Content, child: Content, index: Int) = try {
        currentNode.attrs!!["metadata"]
    } catch (e: Exception) {
        ListNestLevel.PRIMARY
    }

    override fun dispatchToContent(out: Editable, content: Content, index: Int, depth: Int) {
        // The prefix is appended before the content so that it sits at the start of the item.
        appendPrefix(out, content, index)
        super.dispatchToContent(out, content, index, depth)
        val startIntend = max(0, realOutLength(out))
        out.setSpan(LeadingMarginSpan.Standard(PADDING), startIntend, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    override fun end(out: Editable, content: Content) {
        super.end(out, content)
        // Covers the whole range this node wrote, from its start (pulled back over a left-to-right
        // mark) to its end, with the same indent.
        out.setSpan(LeadingMarginSpan.Standard(PADDING), this.realStart(out), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    abstract fun getPrefix(listNestLevel: ListNestLevel, index: Int): String

    private fun appendPrefix(editable: Editable, content: Content, index: Int) {
        // Missing attrs, a missing key or a value that is not a ListNestLevel all fall back to
        // PRIMARY; for example an ordered item at index 1 appends "2." and then a space.
        val metaNestLevel = content.attrs?.get("metadata") as? ListNestLevel
            ?: ListNestLevel.PRIMARY
        editable.append(getPrefix(metaNestLevel, index)).append(" ")
    }

    // A lone left-to-right mark counts as empty output
    private fun realOutLength(editable: Editable) = if (editable.length == 1 && editable[0] == '\u200E') 0 else editable.length

    // Includes a left-to-right mark placed right before the start
    private fun realStart(editable: Editable) = if (this.start > 0 && editable.length >= this.start && editable[this.start - 1] == '\u200E') this.start - 1 else this.start
}

/**
 * Indent width in pixels, which is the unit LeadingMarginSpan.Standard takes.
 */
private const val PADDING = 20
