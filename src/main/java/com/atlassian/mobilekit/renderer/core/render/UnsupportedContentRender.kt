/*
 * Renders a node the renderer cannot display as a localized placeholder message and reports the
 * encounter to analytics. from appends the message and tracks it. end then calls the base end and
 * covers the start-to-end range with an UnsupportedContentSpan carrying the same message, which is
 * rebuilt from the same type and block flag. A node counts as a block when it has child content.
 * The block and inline forms use different string resources.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.content.Context
import android.text.Editable
import android.text.Spanned
import com.atlassian.mobilekit.fabric.analytics.PlatformType
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Type
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.RendererAnalyticsTracker
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.render.span.UnsupportedContentSpan
import com.atlassian.mobilekit.renderer.nativerenderer.NativeRendererComponent
import com.atlassian.mobilekit.renderer.nativerenderer.R
import com.atlassian.mobilekit.servicelocator.ContextSearch
import java.util.Locale

class UnsupportedContentRender(
    renderConfig: BaseRenderer,
    private val analyticsTracker: RendererAnalyticsTracker? = createAnalyticsTracker(renderConfig.context)
) : TypeRender(renderConfig) {

    override fun from(out: Editable, content: Content) {
        val contentType = content.type
        val isBlockContent = content.isBlock()
        val message = unsupportedMessage(contentType, isBlockContent)
        out.append(message)
        // One event is sent per from call.
        analyticsTracker?.trackUnsupportedContentEncountered(
            block = isBlockContent,
            type = contentType.label
        )
    }

    override fun end(out: Editable, content: Content) {
        // The base end runs first, before the span is set over start and end.
        super.end(out, content)
        val isBlockContent = content.isBlock()
        val message = unsupportedMessage(content.type, isBlockContent)
        out.setSpan(
            UnsupportedContentSpan(renderer.context, message),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    fun unsupportedMessage(type: Type, isBlockContent: Boolean): String {
        return if (isBlockContent) {
            unsupportedBlockMessage(type)
        } else {
            unsupportedInlineMessage(type)
        }
    }

    private fun unsupportedBlockMessage(contentType: Type): String {
        val genericMessage = renderer.context.getString(R.string.editor_unsupported_content_block)
        return if (showDefaultMessage(contentType)) {
            genericMessage
        } else {
            "$genericMessage: ${contentType.label}"
        }
    }
    private fun unsupportedInlineMessage(contentType: Type): String {
        return if (showDefaultMessage(contentType)) {
            renderer.context.getString(R.string.editor_unsupported_content)
        } else {
            // The inline form passes the label into a formatted resource instead of appending it.
            renderer.context.getString(R.string.editor_unsupported_content_type, contentType.label)
        }
    }

    /**
     * The generic text wins for an unknown type, an empty label, or any non-English default
     * locale, so an untranslated label is never shown beside translated text.
     */
    private fun showDefaultMessage(contentType: Type) =
        contentType == Type.UNKNOWN ||
            contentType.label.isEmpty() ||
            !Locale.getDefault().language.equals("en", ignoreCase = true)

    private companion object {
        fun createAnalyticsTracker(context: Context): RendererAnalyticsTracker? {
            // If the component's analyticsContextProvider returns null, the let is skipped and the
            // function returns null.
            return ContextSearch.getDiContextAs(context, NativeRendererComponent::class.java)
                .analyticsContextProvider()?.let { analyticsContext ->
                    RendererAnalyticsTracker(analyticsContext, PlatformType.NATIVE)
                }
        }

        // Content with child nodes is rendered as a block
        fun Content.isBlock() = content != null
    }
}
