/*
 * Downloads an item's original file through the binary service, passes integer progress to the
 * listener and stores the result on the item. Its generated factory supplies the service.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch.share

import com.atlassian.mobilekit.module.mediaservices.apiclient.binary.BinaryService
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem
import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided

@AutoFactory
internal class ShareDownloader(@Provided private val binaryService: BinaryService) {

    internal suspend fun download(mediaViewerItem: MediaViewerItem, listener: (Int) -> Unit) {
        val fileLocator = mediaViewerItem.fileLocator
        val name = mediaViewerItem.name

        mediaViewerItem.originalFile = binaryService.downloadOriginal(fileLocator, name, listener)
    }
}
