/*
 * Tags every ordered and bullet list in a content tree with a nesting level, stored through the
 * node's metadata, by walking the tree depth first. Ordered and bullet depths are counted
 * separately and each cycles through the three levels, so a bullet list inside an ordered list
 * still starts at PRIMARY.
 */
package com.atlassian.mobilekit.renderer.core.render.list

import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Type

enum class ListNestLevel {
    PRIMARY,
    SECONDARY,
    TERTIARY;

    /**
     * Wraps around, so TERTIARY.next() is PRIMARY and a fourth nested list reuses the first style.
     */
    fun next(): ListNestLevel = values()[(ordinal + 1) % values().size]
}

fun addListNestLevel(root: Content, orderedNestLevel: ListNestLevel = ListNestLevel.PRIMARY, unorderedNestLevel: ListNestLevel = ListNestLevel.PRIMARY) {
    // A node whose content is null is skipped entirely, even when it is a list, so it gets no
    // metadata.
    root.content?.let {
        when (root.type) {
            Type.ORDEREDLIST -> {
                root.edit().setMetadata(orderedNestLevel)
                it.forEach { child ->
                    addListNestLevel(child, orderedNestLevel.next(), unorderedNestLevel)
                }
            }
            Type.BULLETLIST -> {
                root.edit().setMetadata(unorderedNestLevel)
                it.forEach { child ->
                    addListNestLevel(child, orderedNestLevel, unorderedNestLevel.next())
                }
            }
            else -> {
                it.forEach { child ->
                    addListNestLevel(child, orderedNestLevel, unorderedNestLevel)
                }
            }
        }
    }
}
