/*
 * Render factory that hands type-render creation to an injected function. When the text begins
 * with an action marker span, it also opens an action paragraph in the document builder.
 */
package com.atlassian.mobilekit.module.editor.render

import android.text.Spanned
import com.atlassian.mobilekit.adf.builder.DocumentBuilder
import com.atlassian.mobilekit.adf.builder.ParagraphBuilder
import com.atlassian.mobilekit.module.actions.ActionMarkerSpan
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.RenderFactory

class ActionRenderFactory(private val creatorFunction: (config: BaseRenderer) -> TypeRender) : RenderFactory {
    override fun createTypeRender(config: BaseRenderer): TypeRender {
        return creatorFunction(config)
    }

    override fun wrapContentIfNeeded(
        spanned: Spanned,
        builder: DocumentBuilder,
    ): ParagraphBuilder<DocumentBuilder>? {
        // The 0..0 range matches only spans touching the start of the text. If there are none, the
        // method returns null and no action wrapper is built. Only the first marker's state and
        // ids are used.
        val actionSpans = spanned.getSpans(0, 0, ActionMarkerSpan::class.java)
        val actionSpan = actionSpans?.firstOrNull()
        val paragraphBuilder = actionSpan?.let { action ->
            builder.action(action.actionState, action.listLocalId, action.localId)
        }
        return paragraphBuilder
    }
}
