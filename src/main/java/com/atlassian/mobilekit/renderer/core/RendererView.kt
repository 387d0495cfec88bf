/*
 * Contract for a view that loads content and may notify completion.
 */
package com.atlassian.mobilekit.renderer.core

interface RendererView  {
    fun loadContent(content: String, callback: (() -> Unit)? = null)
}
