/*
 * Renders an inline extension node, switching to smart-link rendering when its attributes hold a
 * Jira link. start looks for the link and, if it finds one, builds a SmartLinkRender from the
 * factory. from and isBlockContainer then defer to that delegate, so start has to run before them.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.text.Editable

import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.RendererAnalyticsTracker
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.render.smartlink.SmartLinkRender

internal class InlineExtensionRender(
    renderConfig: BaseRenderer,
    private val smartLinkRenderFactory: SmartLinkRender.SmartLinkRenderFactory,
    private val analyticsTracker: RendererAnalyticsTracker? = null
) : TypeRender(renderConfig) {

    private var smartLinkRender: SmartLinkRender? = null

    override fun start(out: Editable, content: Content) {
        getJiraLink(content.attrs)?.let { link ->
            smartLinkRender = smartLinkRenderFactory.createSmartLinkRender(link, analyticsTracker)
        }
        super.start(out, content)
    }

    override fun from(out: Editable, content: Content) =
        smartLinkRender?.from(out, content) ?: super.from(out, content)

    override fun isBlockContainer() = smartLinkRender?.isBlockContainer() ?: false

    /**
     * Walks attrs through parameters, macroParams, jiraLink and value. Null attrs, an extensionKey
     * other than "jira", any level that is not a map, or a value that is not a string all give
     * null.
     */
    private fun getJiraLink(attrs: Map<String, Any>?) =
        if (attrs?.get("extensionKey") == "jira") {
            ((attrs["parameters"] as? Map<*, *>)?.get("macroParams") as? Map<*, *>)
                ?.let { params -> ((params["jiraLink"] as? Map<*, *>)?.get("value") as? String) }
        } else {
            null
        }
}
