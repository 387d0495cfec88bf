/*
 * Renders a block quote through TypeRender's shared steps, then covers the range from start to end
 * with a QuoteSpan.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.text.Editable
import android.text.Spanned
import android.text.style.QuoteSpan
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer

class BlockQuoteRender(renderer: BaseRenderer) : TypeRender(renderer) {

    override fun end(out: Editable, content: Content) {
        super.end(out, content)
        // Exclusive-exclusive flags keep text inserted at either edge of the range outside the
        // quote.
        out.setSpan(QuoteSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
