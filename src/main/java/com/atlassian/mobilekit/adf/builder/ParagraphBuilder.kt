/*
 * Builds paragraph-typed content tied to a parent builder T. The secondary constructor fixes the
 * type to PARAGRAPH, and appendText adds a plain-text child and returns this builder so calls
 * chain.
 */
package com.atlassian.mobilekit.adf.builder

import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Type

open class ParagraphBuilder<T : Builder<T>>(type: Type, parent: T) : ContentBuilder<T, ParagraphBuilder<T>>(type, parent) {

    constructor(parent: T) : this(Type.PARAGRAPH, parent)

    fun appendText(text: String): ParagraphBuilder<T> {
        return content(Content.plainText(text))
    }
}
