/*
 * Base for Type visitors that gather Content: subclasses call collect while visiting, nulls are
 * skipped, and collectedContent returns the same growing list in insertion order.
 */
package com.atlassian.mobilekit.adf

import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Type

abstract class AbstractCollectingTypeVisitor<R> : Type.Visitor<R, Content> {

    private val mutableCollectedContent = mutableListOf<Content>()
    val collectedContent: List<Content>
        get() = mutableCollectedContent

    protected fun collect(content: Content?) {
        if (content != null) {
            mutableCollectedContent += content
        }
    }

}
