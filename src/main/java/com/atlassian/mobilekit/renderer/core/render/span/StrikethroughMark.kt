/*
 * A strikethrough span that, when asked for its marks, adds the STRIKE mark to the text builder.
 */
package com.atlassian.mobilekit.renderer.core.render.span

import android.text.style.StrikethroughSpan
import com.atlassian.mobilekit.adf.builder.TextBuilder
import com.atlassian.mobilekit.module.editor.content.MarkType

internal class StrikethroughMark : StrikethroughSpan(), MarkSpan {
    override fun appendMarks(textBuilder: TextBuilder<*>) {
        textBuilder.withMark(MarkType.STRIKE)
    }
}
