/*
 * Chooses the list prefix from nesting level alone, one fixed character per level, and ignores the
 * item index.
 */
package com.atlassian.mobilekit.renderer.core.render.list

import com.atlassian.mobilekit.renderer.core.BaseRenderer

internal class BulletListRender(renderConfig: BaseRenderer) : ListRender(renderConfig) {

    override fun getPrefix(listNestLevel: ListNestLevel, index: Int) = when (listNestLevel) {
        ListNestLevel.PRIMARY -> "\u2022"
        ListNestLevel.SECONDARY -> "\u25E6"
        ListNestLevel.TERTIARY -> "\u25AA"
    }
}
