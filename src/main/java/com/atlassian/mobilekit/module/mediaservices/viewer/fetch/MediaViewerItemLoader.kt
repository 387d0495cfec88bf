/*
 * Gives the viewer one entry point for loading work: metadata for a list of locators, downloads to
 * internal preview storage or public storage, and a share download. Each method calls create() on
 * its factory for a worker and delegates straight to it, keeping no state of its own between
 * calls.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch

import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import com.atlassian.mobilekit.module.mediaservices.dagger.ActivityScope
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.download.PublicDownloaderFactory
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.preview.MetadataLoaderFactory
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.preview.PreviewDownloaderFactory
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.share.ShareDownloaderFactory

/**
 * Utility class to hold all functions and state required to load media for the viewer
 */
@ActivityScope
class MediaViewerItemLoader(
    private val metadataLoaderFactory: MetadataLoaderFactory,
    private val previewDownloaderFactory: PreviewDownloaderFactory,
    private val publicDownloaderFactory: PublicDownloaderFactory,
    private val shareDownloaderFactory: ShareDownloaderFactory,
) {

    internal suspend fun loadMetadata(fileLocators: List<FileLocator>): List<Result<MediaViewerItem>> {
        // The list holds a Result per item, so each item's success or failure is reported
        // separately.
        return metadataLoaderFactory.create().load(fileLocators)
    }

    internal suspend fun downloadFileInternal(mediaViewerItem: MediaViewerItem) {
        previewDownloaderFactory.create().download(mediaViewerItem)
    }

    internal suspend fun downloadFilePublic(mediaViewerItem: MediaViewerItem) {
        publicDownloaderFactory.create().download(mediaViewerItem)
    }

    internal suspend fun shareFile(mediaViewerItem: MediaViewerItem, listener: (Int) -> Unit) {
        // The Int listener is passed unchanged to the share downloader, which alone decides when
        // and with what value it is called.
        shareDownloaderFactory.create().download(mediaViewerItem, listener)
    }
}
