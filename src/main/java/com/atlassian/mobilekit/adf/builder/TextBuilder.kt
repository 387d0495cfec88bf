/*
 * Builds a TEXT node for a parent builder; both withMark overloads apply a mark, optionally with
 * one attribute, and return this builder.
 */
package com.atlassian.mobilekit.adf.builder

import com.atlassian.mobilekit.module.editor.content.MarkType
import com.atlassian.mobilekit.module.editor.content.Type

class TextBuilder<T : Builder<T>>(parent: T) : ContentBuilder<T, TextBuilder<T>>(Type.TEXT, parent) {

    fun withMark(mark: MarkType) = apply {
        mark(mark)
    }

    fun withMark(mark: MarkType, attr: String, value: Any) = apply {
        mark(mark, attr, value)
    }

}
