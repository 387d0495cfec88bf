/*
 * An open TypeRender that adds nothing and relies wholly on inherited behavior.
 */
package com.atlassian.mobilekit.renderer.core.render

import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer

open class SimpleTypeRender(renderer: BaseRenderer) : TypeRender(renderer)
