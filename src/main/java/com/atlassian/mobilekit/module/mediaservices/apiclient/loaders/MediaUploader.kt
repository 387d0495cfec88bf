/*
 * Declares the upload API that callers and the upload display work against. The settings methods
 * return a MediaUploader so they can be chained. Uploads start through upload or
 * uploadAndFinalize, and progress flows out through two listener types. Both listeners have empty
 * or forwarding defaults, so an implementer overrides only what it needs. The companion's invoke
 * lets callers write MediaUploader(configuration) and always returns the chunked uploader from
 * NewMediaUploader.create.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.loaders

import androidx.core.util.Pair
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaCollectionRequest
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaStatus
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.apiclient.upload.NewMediaUploader
import com.atlassian.mobilekit.module.mediaservices.apiclient.uploader.MediaUploadItemTransformer
import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesError

/**
 * Uploads picked items to media services and reports each item's progress and outcome.
 */
interface MediaUploader {

    val mediaServicesConfiguration: MediaServicesConfiguration

    val items: List<MediaUploadItem>

    val finishedItems: List<MediaUploadItem>

    val failedItems: List<MediaUploadItem>

    /**
     * Pairs each finalized file with the collection it belongs to.
     */
    val finalizedItems: List<Pair<MediaFile, MediaCollection>>

    val mediaCollection: MediaCollection?

    fun withEndpoint(endpoint: Endpoint): MediaUploader

    fun withMediaUploaderListener(uploaderListener: UploaderListener?): MediaUploader

    fun withMediaUploadItemTransformer(transformer: MediaUploadItemTransformer): MediaUploader

    fun upload(mediaUploadItems: List<MediaUploadItem>)

    fun upload(mediaUploadItem: MediaUploadItem)

    fun uploadAndFinalize(mediaUploadItem: MediaUploadItem)

    fun uploadAndFinalize(mediaUploadItems: List<MediaUploadItem>)

    fun cancelUpload(mediaUploadItem: MediaUploadItem)

    fun resetUploads()

    fun setMediaUploaderInternalListener(internalListener: InternalListener)

    fun checkForFinishedOrEmptyUploads()

    fun hasItemsInProgress(): Boolean

    fun getUniqueIdFor(mediaUploadItem: MediaUploadItem): String

    /**
     * Every parameter except the configuration has a default (NoCollection, NoOpItemTransformer,
     * no listener), so MediaUploader(config) is enough.
     */
    companion object {
        /**
         * Builds the uploader: uploads go through the media API's chunked upload and are filed
         * in the collection the request names. The chunked uploader is the only one, so both
         * switches that chose among older uploaders are accepted and leave it in place.
         */
        @Suppress("UNUSED_PARAMETER")
        operator fun invoke(
            mediaServicesConfiguration: MediaServicesConfiguration,
            mediaCollectionRequest: MediaCollectionRequest = NoCollection,
            newMediaUploaderEnabled: Boolean = true,
            useProxyUri: Boolean = false,
            itemTransformer: MediaUploadItemTransformer = NoOpItemTransformer,
            listener: UploaderListener? = null
        ): MediaUploader = NewMediaUploader.create(
            mediaServicesConfiguration,
            mediaCollectionRequest,
            itemTransformer,
            listener
        )
    }

    /**
     * The two endpoints that withEndpoint accepts.
     */
    enum class Endpoint {
        UPLOAD,
        CHUNKED_UPLOAD
    }

    /**
     * How far an item's upload has got: its stage and a fraction from 0 to 1.
     */
    data class UploaderProgress(val mediaStatus: MediaStatus, val primaryProgress: Double)

    /**
     * Callbacks for the uploader's user, all on the main thread; each does nothing unless
     * overridden.
     */
    interface UploaderListener {
        /**
         * Every UploaderListener method has a body, so an implementation may override any subset
         * of them.
         */
        fun onUploadStart(mediaUploader: MediaUploader, mediaUploadItem: MediaUploadItem) {}

        fun onUploadProgress(
            mediaUploader: MediaUploader,
            uploaderProgress: UploaderProgress,
            mediaUploadItem: MediaUploadItem
        ) {}

        fun onUploadFinish(mediaUploader: MediaUploader, mediaUploadItem: MediaUploadItem, mediaFile: MediaFile?) {}

        /**
         * The pair form drops the collection and passes the file on. Pair(file, collection)
         * reaches the single-file onUploadFinish with file, and a null pair arrives there as null.
         */
        fun onUploadFinish(
            mediaUploader: MediaUploader,
            mediaUploadItem: MediaUploadItem,
            mediaFile: Pair<MediaFile, MediaCollection>?
        ) {
            onUploadFinish(mediaUploader, mediaUploadItem, mediaFile?.first)
        }

        /**
         * Wraps the file in a Pair with no collection and routes it through the pair form, so by
         * default it also ends in the single-file onUploadFinish. A null file stays null.
         */
        fun onUploadFinished(mediaUploader: MediaUploader, mediaUploadItem: MediaUploadItem, mediaFile: MediaFile?) {
            onUploadFinish(mediaUploader, mediaUploadItem, mediaFile?.let { Pair<MediaFile, MediaCollection>(it, null) })
        }

        fun onUploadError(
            mediaUploader: MediaUploader,
            mediaServicesError: MediaServicesError,
            uploaderProgress: UploaderProgress?,
            mediaUploadItem: MediaUploadItem
        ) {}

        /**
         * By default this is reported as onUploadError with no progress, so overriding
         * onUploadError alone catches both.
         */
        fun onUploadFailed(
            mediaUploader: MediaUploader,
            mediaUploadItem: MediaUploadItem,
            mediaServicesError: MediaServicesError
        ) {
            onUploadError(mediaUploader, mediaServicesError, null, mediaUploadItem)
        }

        fun onUploadsDone(
            mediaUploader: MediaUploader,
            mediaUploadItems: List<MediaUploadItem>,
            mediaFiles: List<MediaFile>
        ) {}
    }

    /**
     * Callbacks for the component that shows the uploads; each does nothing unless overridden.
     */
    interface InternalListener {
        /**
         * Each InternalListener method is empty by default and none forwards to another. To catch
         * both, onUploadFinished and onUploadFinish, or onUploadFailed and onUploadError, must
         * each be overridden.
         */
        fun onUploadItemsAdded(mediaUploadItems: List<MediaUploadItem>) {}

        fun onUploadStart(mediaUploadItem: MediaUploadItem) {}

        fun onUploadProgress(uploaderProgress: UploaderProgress, mediaUploadItem: MediaUploadItem) {}

        fun onUploadFinished(mediaUploadItem: MediaUploadItem) {}

        fun onUploadFinish(mediaUploadItem: MediaUploadItem, mediaFile: Pair<MediaFile, MediaCollection>?) {}

        fun onUploadFailed(mediaUploadItem: MediaUploadItem, mediaServicesError: MediaServicesError) {}

        fun onUploadError(
            mediaServicesError: MediaServicesError,
            uploaderProgress: UploaderProgress?,
            mediaUploadItem: MediaUploadItem
        ) {}

        fun onUploadItemRemoved(mediaUploadItem: MediaUploadItem) {}

        fun onUploadsReset() {}

        fun onUploadsEmpty() {}

        fun onUploadsFinished(
            mediaUploadItems: List<MediaUploadItem>,
            finalizedItems: List<Pair<MediaFile, MediaCollection>>
        ) {}
    }
}
