/*
 * Recycler view holder that binds its MediaCardVertical to one of two kinds of controller: a
 * regular item controller or a temporary item controller. Each setData first clears whatever
 * controller was bound before, so at most one is held at a time. It then loads the new controller
 * into the card.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.recyclerview

import androidx.recyclerview.widget.RecyclerView

import com.atlassian.mobilekit.module.mediaservices.embed.controller.MediaItemCardController
import com.atlassian.mobilekit.module.mediaservices.embed.controller.MediaTempItemCardController
import com.atlassian.mobilekit.module.mediaservices.embed.view.MediaCardVertical

internal class MediaItemViewHolder(val mediaCardVertical: MediaCardVertical) : RecyclerView.ViewHolder(mediaCardVertical) {
    var mediaItemCardController: MediaItemCardController? = null
        private set

    var mediaTempItemCardController: MediaTempItemCardController? = null
        private set

    private fun clearController() {
        // Only the temporary controller is told to remove its view; the regular one is just
        // dropped.
        mediaTempItemCardController?.removeView()
        mediaTempItemCardController = null
        mediaItemCardController = null
    }

    fun setData(mediaItemCardController: MediaItemCardController) {
        clearController()
        this.mediaItemCardController = mediaItemCardController
        mediaItemCardController.load(mediaCardVertical)
    }

    fun setData(mediaTempItemCardController: MediaTempItemCardController) {
        clearController()
        this.mediaTempItemCardController = mediaTempItemCardController
        mediaTempItemCardController.load(mediaCardVertical)
    }

    /**
     * Reaches only a regular item controller, so when a temporary one is bound nothing is
     * cancelled.
     */
    fun cancel() {
        mediaItemCardController?.cancel()
    }

    fun setImageLinkUrl(url: String) {
        mediaCardVertical.setImageLink(url)
    }
}
