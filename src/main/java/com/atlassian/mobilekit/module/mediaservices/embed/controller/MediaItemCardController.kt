/*
 * Fills one card in two steps. It first shows the local file name, then starts two independent
 * requests: metadata, which replaces the title and adds the size, and the thumbnail image. Either
 * may finish first or not at all, and a failure leaves the card as it was. The adapters are kept
 * so cancel() can stop them.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.controller

import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.util.MediaFileUtils
import com.atlassian.mobilekit.module.mediaservices.embed.view.MediaCardVertical

/**
 * Fills a card for an uploaded file: its name and size from the metadata service, and its
 * thumbnail from the image service.
 */
class MediaItemCardController(
    private val mediaServicesConfiguration: MediaServicesConfiguration,
    private val mediaFile: MediaFile,
    private val mediaCollection: MediaCollection?
) {

    /**
     * Hold the requests of the last load(), so cancel() and the next load() can stop them.
     */
    private var metadataServiceAdapter: MetadataServiceAdapter? = null
    private var imageServiceAdapter: ImageServiceAdapter? = null

    fun load(mediaCardVertical: MediaCardVertical) {
        // Earlier requests are cancelled first so a reused card doesn't get results meant for an
        // old file.
        cancel()
        mediaCardVertical.clear()
        // Shows the name known locally at once; the metadata result may replace it.
        mediaCardVertical.setTitle(mediaFile.name)
        metadataServiceAdapter = MetadataServiceAdapter(
            mediaServicesConfiguration,
            mediaFile,
            mediaCollection,
            object : MetadataServiceAdapter.Listener {
                override fun onSuccess(mediaFile: MediaFile) {
                    // Uses the MediaFile the service returned, which may differ from the one
                    // passed in.
                    mediaCardVertical.setTitle(mediaFile.name)
                    mediaCardVertical.setSubtitle(MediaFileUtils.getFileSizeAsString(mediaCardVertical.context, mediaFile))
                }

                override fun onFailure(throwable: Throwable) {
                }
            }
        ).also { it.fetch() }
        // The thumbnail request is independent of the metadata one, so the image can arrive before
        // or after the title.
        imageServiceAdapter = ImageServiceAdapter(mediaServicesConfiguration, mediaFile, mediaCollection).also {
            it.fetch(object : ImageServiceAdapter.Listener {
                override fun onSuccess(byteArray: ByteArray) {
                    mediaCardVertical.setThumbnail(byteArray)
                }

                override fun onFailure(throwable: Throwable) {
                }
            }, null, null)
        }
    }

    fun cancel() {
        metadataServiceAdapter?.cancel()
        imageServiceAdapter?.cancel()
    }
}
