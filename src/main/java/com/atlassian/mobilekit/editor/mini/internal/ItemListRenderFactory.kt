package com.atlassian.mobilekit.editor.mini.internal

import com.atlassian.mobilekit.module.actions.ActionDecisionListRender
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.RenderFactory

/**
 * Renders the task and decision lists of the mini editor; their items bring their own markers.
 */
internal class ItemListRenderFactory : RenderFactory {
    override fun createTypeRender(config: BaseRenderer): TypeRender {
        return ActionDecisionListRender(config)
    }
}
