/*
 * Gathers the editor, renderer, compact editor and reaction contracts into one interface, so a
 * single object returned by EditorFactory can serve them all and also supply cloud configuration
 * and action view models.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.fabric

import com.atlassian.mobilekit.editor.hybrid.HybridEditorComponent
import com.atlassian.mobilekit.editor.mini.MiniEditorComponent
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.module.editor.service.ActionViewModel
import com.atlassian.mobilekit.module.reactions.ReactionFactory
import com.atlassian.mobilekit.renderer.hybrid.HybridRendererComponent
import com.atlassian.mobilekit.renderer.nativerenderer.NativeRendererComponent

interface EditorComponent :
    HybridEditorComponent,
    MiniEditorComponent,
    NativeRendererComponent,
    HybridRendererComponent,
    CompactEditorComponent,
    ReactionFactory {
    /**
     * Overrides the inherited cloudConfig declaration, giving the combined component one
     * CloudConfig accessor.
     */
    override fun cloudConfig(): CloudConfig
    fun createActionViewModel(): ActionViewModel
}
