/*
 * Binds an expand node to an ExpandView, passing its title attribute as text and its child nodes
 * for nested rendering.
 */
package com.atlassian.mobilekit.renderer.nativerenderer

import com.atlassian.mobilekit.module.editor.content.Content

class ExpandBinder : ContentProcessor.Binder<ExpandView, Content> {
    override val viewType: Int
        get() = R.layout.bind_expand_view

    override fun bind(model: Content, view: ExpandView, renderer: Renderer) {
        val attrs = model.attrs
        val title = attrs?.get("title")
        view.setUp(title.toString(), model.content)
    }
}
