/*
 * Render factory that hands type-render creation to an injected function. When the text begins
 * with a decision marker span, it also opens a decision paragraph in the document builder.
 */
package com.atlassian.mobilekit.module.editor.render

import android.text.Spanned
import com.atlassian.mobilekit.adf.builder.DocumentBuilder
import com.atlassian.mobilekit.adf.builder.ParagraphBuilder
import com.atlassian.mobilekit.module.actions.DecisionMarkerSpan
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.RenderFactory

class DecisionRenderFactory(private val creatorFunction: (config: BaseRenderer) -> TypeRender) : RenderFactory {
    override fun createTypeRender(config: BaseRenderer): TypeRender {
        return creatorFunction(config)
    }

    override fun wrapContentIfNeeded(
        spanned: Spanned,
        builder: DocumentBuilder,
    ): ParagraphBuilder<DocumentBuilder>? {
        // Only spans touching position 0 count, and the first one wins. Both its listLocalId and
        // localId must be set, because a null one throws NullPointerException at the non-null
        // assertion.
        val decisionSpans = spanned.getSpans(0, 0, DecisionMarkerSpan::class.java)
        val decisionSpan = decisionSpans?.firstOrNull()
        val paragraphBuilder = decisionSpan?.let { decision ->
            builder.decision(decision.listLocalId!!, decision.localId!!)
        }
        return paragraphBuilder
    }
}
