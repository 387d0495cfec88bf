package com.atlassian.mobilekit.module.actions

import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer

/**
 * Renders a task or decision list: its items one per line, each told the list's localId.
 */
class ActionDecisionListRender(renderer: BaseRenderer) : TypeRender(renderer) {

    override fun shareWithChild(currentNode: Content, child: Content, childIndex: Int): Any? =
        currentNode.getAttrOrNull(Content.ATTR_LOCAL_ID)
}
