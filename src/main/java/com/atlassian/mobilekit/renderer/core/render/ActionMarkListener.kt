/*
 * Callback that receives the attrs string of a clicked action mark.
 */
package com.atlassian.mobilekit.renderer.core.render

interface ActionMarkListener {
    fun onActionMarkClicked(attrs: String)
}
