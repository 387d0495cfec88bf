/*
 * Stateless factory that gives every requested node an UnsupportedContentRender bound to the
 * supplied renderer.
 */
package com.atlassian.mobilekit.renderer.core

import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.render.UnsupportedContentRender

object UnsupportedContentFactory : RenderFactory {
    override fun createTypeRender(config: BaseRenderer): TypeRender {
        return UnsupportedContentRender(config)
    }
}
