/*
 * Answers questions about a content tree: isEditable and hasType delegate to ContentTraverse,
 * while extract filters every node reached by asSequence.
 */
package com.atlassian.mobilekit.module.editor.content

import java.util.ArrayDeque

fun Content.isEditable(): Boolean {
    return ContentTraverse.forEditableContent().traverse(this)
}

fun Content.hasType(type: Type): Boolean {
    return ContentTraverse.forHasType(type).traverse(this)
}

/**
 * Media counts as valid only with a non-null id attribute and a type label that MediaType
 * recognises.
 */
fun Content.isValidMedia(): Boolean {
    return type === Type.MEDIA &&
            with(Content) {
                getAttrOrNull("id") != null &&
                        MediaType.from(getAttrOrEmptyString("type")) != MediaType.UNKNOWN
            }
}

fun Content.extractValidMedia(): List<Content> {
    return extract { it.isValidMedia() }
}

fun Content.extract(predicate: (Content) -> Boolean): List<Content> {
    return this.asSequence().filter(predicate).toList()
}

/**
 * The walk is breadth-first and lazy: a root with children A and B, where A has child C, yields
 * root, A, B, C.
 */
fun Content.asSequence(): Sequence<Content> =
    sequence {
        val contentQueue = ArrayDeque<Content>()
        contentQueue.add(this@asSequence)

        while (contentQueue.isNotEmpty()) {
            val content = contentQueue.pollFirst()
            content?.let {
                yield(content)
            }
            content?.content?.forEach { contentQueue.add(it) }
        }
    }
