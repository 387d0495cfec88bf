/*
 * Binds a content node that holds a group of media items to a filmstrip view. It builds a media
 * controller from the configuration found in the view's context and attaches the renderer's
 * filmstrip item listener and an optional link. It then adds one media item per child node and
 * shows the filmstrip.
 */
package com.atlassian.mobilekit.renderer.nativerenderer

import com.atlassian.mobilekit.module.editor.ContentToMediaAdapter
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.MarkType
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItemConfiguration
import com.atlassian.mobilekit.module.mediaservices.embed.controller.MediaRecyclerViewController
import com.atlassian.mobilekit.module.mediaservices.embed.view.MediaRecyclerView
import com.atlassian.mobilekit.servicelocator.ContextSearch

class MediaGroupBinder : ContentProcessor.Binder<MediaRecyclerView, Content> {

    private val adapter = ContentToMediaAdapter()
    override val viewType: Int = R.layout.media_card

    override fun bind(model: Content, view: MediaRecyclerView, renderer: Renderer) {
        val configurationProvider = ContextSearch.getDiContextAs(view.context, MediaServicesConfigurationProvider::class.java)
        // Only the first LINK mark is used. If that mark has no attrs, or its href is not a
        // String, the link is null and none is set.
        val link = model.marks?.firstOrNull { it.type == MarkType.LINK }?.let { it.attrs?.get("href") as? String }
        val mediaViewController = MediaRecyclerViewController(configurationProvider.configuration)
            .withFilmstripItemListener(renderer.filmstripItemListener)

        link?.let { mediaViewController.withUrlLink(it) }
        mediaViewController.addMediaItemConfigurations(model.getAdaptedItems())
        // Items and the link must be added before this call so that the filmstrip shows them.
        mediaViewController.showFilmstrip(view, false)
    }

    private fun Content.getAdaptedItems(): List<MediaItemConfiguration> {
        // Each child node is mapped by the shared adapter, in order. A node with null content
        // gives an empty list, so no items are added.
        return content?.map { adapter.toMedia(it) } ?: emptyList()
    }
}
