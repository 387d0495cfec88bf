/*
 * Sends renderer commands from native code into the web view: each public method builds its
 * arguments, serializes map payloads to JSON through the held parser where needed, and calls a
 * named JavaScript function through the connector inherited from BridgeService.
 */
package com.atlassian.mobilekit.renderer.hybrid

import com.atlassian.mobilekit.hybrid.core.internal.BridgeService
import com.atlassian.mobilekit.hybrid.core.internal.Parser
import com.atlassian.mobilekit.hybrid.core.internal.WebViewConnector
import com.atlassian.mobilekit.module.editor.content.InlineComment
import com.atlassian.mobilekit.module.editor.content.InlineCommentState
import com.atlassian.mobilekit.module.editor.content.MarkAnnotation

class RendererBridgeService(connector: WebViewConnector, private val parser: Parser) :
    BridgeService(connector) {

    fun updateInlineCommentsState(states: List<InlineCommentState>) {
        // Builds one map per state, with the resolved flag choosing RESOLVED or ACTIVE; an empty
        // list still makes the call with the serialized empty list.
        val payload = states.map { state ->
            mapOf(
                "annotationId" to state.comment.id,
                "annotationType" to "inlineComment",
                "annotationState" to
                    if (state.isResolved) InlineComment.State.RESOLVED else InlineComment.State.ACTIVE,
            )
        }
        connector.evaluateJavascript("setAnnotationState", parser.toJson(payload))
    }

    fun setAnnotationFocus(annotation: MarkAnnotation?) {
        val payload = annotation?.toPayloadMap()
        // A null annotation makes the call with no argument instead of a serialized payload.
        if (payload != null) {
            connector.evaluateJavascript("setAnnotationFocus", parser.toJson(payload))
        } else {
            connector.evaluateJavascript("setAnnotationFocus")
        }
    }

    private fun MarkAnnotation.toPayloadMap(): Map<String, Any> = mapOf(
        "annotationId" to id,
        "annotationType" to type,
    )

    fun highlightSelection() {
        connector.evaluateJavascript("highlightSelection")
    }

    fun createInlineComment(inlineCommentId: String) {
        // The id is passed as a raw string, not serialized through the parser.
        connector.evaluateJavascript("createInlineComment", inlineCommentId)
    }

    fun cancelHighlight() {
        connector.evaluateJavascript("cancelHighlight")
    }

    fun setFontSize(fontSize: Int, actualFontSize: Int) {
        // Both sizes go as decimal strings, so 16 and 20 become "16" and "20".
        connector.evaluateJavascript("updateSystemFontSize", fontSize.toString(), actualFontSize.toString())
    }
}
