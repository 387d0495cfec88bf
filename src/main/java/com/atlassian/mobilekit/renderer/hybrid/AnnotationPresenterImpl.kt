/*
 * Implements the annotation presenter by forwarding each call unchanged to the renderer bridge
 * service. These calls cover inline comment state updates, annotation focus, creating an inline
 * comment by id, and cancelling a highlight. No state is kept between calls, and results or errors
 * come only from the bridge service.
 */
package com.atlassian.mobilekit.renderer.hybrid

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.hybrid.core.AnnotationPresenter
import com.atlassian.mobilekit.module.editor.content.InlineCommentState
import com.atlassian.mobilekit.module.editor.content.MarkAnnotation
import kotlinx.coroutines.CoroutineScope

internal class AnnotationPresenterImpl(
    private val rendererBridgeService: RendererBridgeService,
    hybridRendererView: HybridRendererView,
    private val scope: CoroutineScope,
    dispatcherProvider: DispatcherProvider
) : AnnotationPresenter {

    override fun updateInlineCommentsState(state: List<InlineCommentState>) {
        rendererBridgeService.updateInlineCommentsState(state)
    }

    /**
     * A null annotation is passed through as is; the bridge service decides what null means.
     */
    override fun setAnnotationFocus(annotation: MarkAnnotation?) {
        rendererBridgeService.setAnnotationFocus(annotation)
    }

    override fun createInlineComment(inlineCommentId: String) {
        rendererBridgeService.createInlineComment(inlineCommentId)
    }

    override fun cancelHighlight() {
        rendererBridgeService.cancelHighlight()
    }
}
