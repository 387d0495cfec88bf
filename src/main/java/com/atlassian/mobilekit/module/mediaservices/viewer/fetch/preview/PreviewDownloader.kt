/*
 * Makes sure a viewer item has a local preview file, choosing the fetch from the item's own
 * fields. download first checks whether a fetch is needed, then whether the type is unsupported,
 * then whether processing failed. Otherwise it downloads a named artifact through binaryService
 * for non-image types, or the image through imageService, and stores the result in the item's file
 * field. Problems are signalled by throwing presenter exceptions, which the caller must handle.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch.preview

import com.atlassian.mobilekit.module.mediaservices.apiclient.binary.BinaryService
import com.atlassian.mobilekit.module.mediaservices.apiclient.image.ImageService
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.MediaType
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.ProcessingStatus
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FileNotSupportedException
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.NoArtifactException
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.ProcessingFailedException
import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided

@AutoFactory
class PreviewDownloader(
    @Provided private val imageService: ImageService,
    @Provided private val binaryService: BinaryService
) {
    internal suspend fun download(mediaViewerItem: MediaViewerItem) {
        // The skip check runs first, so a ready or remotely viewable item returns before the
        // support and processing-status checks.
        if (shouldSkipDownload(mediaViewerItem)) {
            return
        } else if (mediaViewerItem.mediaType.isNotSupported()) {
            throw FileNotSupportedException(mediaViewerItem)
        } else if (mediaViewerItem.processingStatus == ProcessingStatus.FAILED) {
            throw ProcessingFailedException(mediaViewerItem)
        } else if (mediaViewerItem.mediaType != MediaType.IMAGE) {
            // Non-image types need a named artifact; when it is null, NoArtifactException is
            // thrown before binaryService is called.
            mediaViewerItem.file =
                binaryService.downloadArtifact(
                    mediaViewerItem.fileLocator,
                    mediaViewerItem.namedArtifact?.name
                        ?: throw NoArtifactException(mediaViewerItem)
                )
        } else {
            // Images are fetched by locator alone, with no artifact name.
            mediaViewerItem.file = imageService.download(mediaViewerItem.fileLocator)
        }
    }


    /**
     * Either condition means no local fetch is needed here.
     */
    private fun shouldSkipDownload(mediaViewerItem: MediaViewerItem) =
        mediaViewerItem.isFileReady() || mediaViewerItem.mediaType.isViewableFromRemote()
}
