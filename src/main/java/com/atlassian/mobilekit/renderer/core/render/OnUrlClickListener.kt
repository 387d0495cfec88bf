/*
 * Callback interface that is handed a clicked URL's href, which may be null.
 */
package com.atlassian.mobilekit.renderer.core.render

interface OnUrlClickListener {
    fun onUrlClicked(href: String?)
}
