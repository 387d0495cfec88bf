/*
 * Lets a rendering span write its formatting back onto a TextBuilder as marks.
 */
package com.atlassian.mobilekit.renderer.core.render.span

import com.atlassian.mobilekit.adf.builder.TextBuilder

internal interface MarkSpan {
    fun appendMarks(textBuilder: TextBuilder<*>)
}
