/*
 * Fluent base for building editor Content nodes. Each subclass passes itself as T so that every
 * setter returns the subclass type. build() hands the gathered children, attributes, marks and
 * text to Content.build.
 */
package com.atlassian.mobilekit.adf.builder

import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Mark
import com.atlassian.mobilekit.module.editor.content.MarkType
import com.atlassian.mobilekit.module.editor.content.Type

abstract class Builder<T : Builder<T>>(private val type: Type) {

    private val content = mutableListOf<Content>()
    /**
     * The map keeps insertion order. Setting a key twice keeps its first position but stores the
     * last value.
     */
    private val attrs = linkedMapOf<String, Any>()
    private val marks = mutableListOf<Mark>()
    private var text: String? = null

    /**
     * This unchecked cast holds only when a subclass declares itself as T.
     */
    @Suppress("UNCHECKED_CAST")
    private fun self(): T = this as T

    fun content(content: Content): T {
        this.content.add(content)
        return self()
    }

    fun attr(key: String, value: Any?): T {
        // A null value leaves attrs unchanged, so it does not clear a value set earlier for the
        // key.
        if (value != null) {
            attrs[key] = value
        }
        return self()
    }

    fun mark(type: MarkType): T {
        marks.add(Mark.mark(type))
        return self()
    }

    fun mark(type: MarkType, attr: String, value: Any): T {
        marks.add(Mark.mark(type, attr, value))
        return self()
    }

    fun text(text: String?): T {
        this.text = text
        return self()
    }

    open fun build(): Content {
        return Content.build(type, content, attrs, marks, text)
    }
}
