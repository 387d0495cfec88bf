/*
 * Uploads media items to a media service in chunks, running one async job per item on the IO
 * dispatcher and keeping each job in a map keyed by its item. The public upload call converts
 * items and starts their jobs, then waits for the whole batch before checking whether everything
 * has finished. The internal batch upload runs each file through a fixed sequence of service
 * calls: create uploads, chunk the file, find which chunks the service lacks, upload those, attach
 * all chunks and create the file. Progress moves from 0.1 to 1.0 along the way. Listener callbacks
 * and analytics events are always switched onto the main dispatcher through onMain, while the jobs
 * map is the single source for the item, finished and failed lists.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

import android.content.Context
import androidx.core.util.Pair
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaCollectionRequest
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.LegacyMediaAuthenticator
import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaStatus
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.JwtAuthenticateException
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.LoggingInterceptorCreator
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.MediaInterceptor
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.RetrofitCreator
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.progress.ProgressSupport
import com.atlassian.mobilekit.module.mediaservices.apiclient.uploader.MediaUploadItemTransformer
import com.atlassian.mobilekit.module.mediaservices.common.api.CollectionName
import com.atlassian.mobilekit.module.mediaservices.common.api.FileId
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import com.atlassian.mobilekit.module.mediaservices.common.api.OccurrenceKey
import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesError
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.UUID
import javax.net.ssl.SSLHandshakeException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class NewMediaUploader internal constructor(
    internal val context: Context,
    private val collectionRequest: MediaCollectionRequest,
    private val uploadService: UploadService,
    internal val fileChunker: FileChunker,
    private val mediaUploaderEvents: MediaUploaderEvents,
    override val mediaServicesConfiguration: MediaServicesConfiguration,
    private var itemTransformer: MediaUploadItemTransformer,
    internal var listener: MediaUploader.UploaderListener?,
    private val dispatcherProvider: DispatcherProvider = DispatcherProvider()
) : MediaUploader, CoroutineScope {

    internal var internalListener: MediaUploader.InternalListener? = null

    /**
     * Because the scope's context is the IO dispatcher, every async and launch in upload runs off
     * the main thread, and listener work must go through onMain.
     */
    override val coroutineContext: CoroutineContext = dispatcherProvider.io

    /**
     * Only jobs that completed without being cancelled are read, so getCompleted returns a value
     * here rather than throwing.
     */
    override val finalizedItems: List<Pair<MediaFile, MediaCollection>>
        get() = jobs.values.filter { it.completedSuccessfully() }.map { it.getCompleted().toPair() }

    /**
     * Entries stay in the map after their job ends, so finished and failed items remain listed
     * until resetUploads clears them. Adding an item equal to an existing key replaces that key's
     * job.
     */
    private var jobs: MutableMap<NewMediaUploadItem, Deferred<FileLocator>> = mutableMapOf()

    /**
     * Sends the uploader's events through the configuration's analytics.
     */
    internal constructor(
        context: Context,
        collectionRequest: MediaCollectionRequest,
        uploadService: UploadService,
        fileChunker: FileChunker,
        mediaServicesConfiguration: MediaServicesConfiguration,
        itemTransformer: MediaUploadItemTransformer,
        listener: MediaUploader.UploaderListener?,
        dispatcherProvider: DispatcherProvider
    ) : this(
        context,
        collectionRequest,
        uploadService,
        fileChunker,
        MediaUploaderEvents(mediaServicesConfiguration.atlassianUserTracking, UPLOADER_VERSION),
        mediaServicesConfiguration,
        itemTransformer,
        listener,
        dispatcherProvider
    )

    /**
     * Lists every tracked item, whether its job is running, finished or cancelled.
     */
    override val items: List<MediaUploadItem>
        get() = jobs.keys.map(NewMediaUploadItem::toLegacy)

    override val finishedItems: List<MediaUploadItem>
        get() = jobs
            .filter { it.value.completedSuccessfully() }
            .keys.map(NewMediaUploadItem::toLegacy)

    /**
     * In kotlinx.coroutines, a job that fails with an exception also reports isCancelled. So this
     * list holds both failed uploads and uploads stopped by cancelUpload.
     */
    override val failedItems: List<MediaUploadItem>
        get() = jobs
            .filter { it.value.completedUnsuccessfully() }
            .keys.map(NewMediaUploadItem::toLegacy)

    /**
     * Blocks the calling thread through runBlocking until collectionRequest calls back. It yields
     * null when the callback passes null.
     */
    override val mediaCollection: MediaCollection?
        get() = runBlocking { resolveCollection()?.let { MediaCollection(it.toString()) } }

    override fun withEndpoint(endpoint: MediaUploader.Endpoint): MediaUploader {
        // Do nothing
        return this
    }

    override fun withMediaUploaderListener(uploaderListener: MediaUploader.UploaderListener?): MediaUploader {
        this.listener = uploaderListener
        return this
    }

    override fun withMediaUploadItemTransformer(transformer: MediaUploadItemTransformer): MediaUploader {
        this.itemTransformer = transformer
        return this
    }

    override fun upload(mediaUploadItems: List<MediaUploadItem>) {
        val uploadItems = mediaUploadItems
            .map(itemTransformer::transform)
            .map(MediaUploadItem::toNew)

        // Each async starts right away and calls UploadItemCoroutine with this uploader. Its
        // Deferred result or exception is kept in jobs.
        val jobsToAdd = uploadItems.associateWith { async { UploadItemCoroutine(it, this@NewMediaUploader)() } }
        jobs += jobsToAdd

        // Await returns
        launch {
            // runCatching absorbs each job's failure or cancellation, so the loop waits for every
            // job in this batch before the finished check runs.
            jobsToAdd.values.forEach { runCatching { it.await() } }
            onMain { checkForFinishedOrEmptyUploads() }
        }
    }

    override fun upload(mediaUploadItem: MediaUploadItem) {
        upload(listOf(mediaUploadItem))
    }

    /**
     * Behaves exactly like upload, since the batch pipeline already creates the file at its end.
     */
    override fun uploadAndFinalize(mediaUploadItem: MediaUploadItem) {
        upload(mediaUploadItem)
    }

    override fun uploadAndFinalize(mediaUploadItems: List<MediaUploadItem>) {
        upload(mediaUploadItems)
    }

    override fun cancelUpload(mediaUploadItem: MediaUploadItem) {
        // Cancels the tracked job but leaves it in the map, so the item then shows up in
        // failedItems. The internal listener is told even when no job matched.
        jobs[mediaUploadItem.toNew()]?.cancel()
        internalListener?.onUploadItemRemoved(mediaUploadItem)
    }

    /**
     * Cancelling before clearing means a batch's waiting launch still resumes. It then finds items
     * empty and reports onUploadsEmpty, unless new uploads were added since.
     */
    override fun resetUploads() {
        jobs.values.forEach { it.cancel() }
        jobs.clear()
        internalListener?.onUploadsReset()
    }

    override fun setMediaUploaderInternalListener(internalListener: MediaUploader.InternalListener) {
        this.internalListener = internalListener
    }

    /**
     * Callbacks fire only when nothing is tracked or every tracked job succeeded. For example,
     * three items with two done and one failed give sizes 3 and 2, so no callback fires.
     */
    override fun checkForFinishedOrEmptyUploads() {
        when {
            items.isEmpty() -> internalListener?.onUploadsEmpty()
            items.size == finishedItems.size -> {
                internalListener?.onUploadsFinished(finishedItems, finalizedItems)
                listener?.onUploadsDone(this, finishedItems, finalizedItems.map { it.first!! })
            }
        }
    }

    override fun hasItemsInProgress(): Boolean {
        // A job counts as active until it completes or is cancelled, including while it waits on
        // the main-thread callbacks.
        return jobs.any { it.value.isActive }
    }

    override fun getUniqueIdFor(mediaUploadItem: MediaUploadItem): String {
        return mediaUploadItem.uploadId.toString()
    }

    internal suspend fun upload(
        context: Context,
        uploadItem: NewMediaUploadItem,
        collection: CollectionName? = null
    ): FileLocator {
        // Converted once so the start, finish and failure callbacks all receive the same legacy
        // item.
        val legacyItem = uploadItem.toLegacy()
        onMain {
            internalListener?.onUploadStart(legacyItem)
            listener?.onUploadStart(this@NewMediaUploader, legacyItem)
            mediaUploaderEvents.commenced(legacyItem)
        }
        // Runs the batch pipeline with a one-item list and picks that item's locator out of the
        // returned map.
        return runCatching { upload(context, listOf(uploadItem), collection).getValue(uploadItem) }
            .onSuccess { fileLocator ->
                onMain {
                    internalListener?.onUploadFinished(legacyItem)
                    listener?.onUploadFinish(this@NewMediaUploader, legacyItem, fileLocator.toPair())
                    mediaUploaderEvents.succeeded(legacyItem)
                }
            }
            .onFailure { ex ->
                val error = when (ex) {
                    is ConnectException, is SSLHandshakeException, is SocketTimeoutException -> MediaServicesError.NETWORK_ERROR
                    is HttpException -> when (ex.code()) {
                        // For example, an HTTP 403 becomes AUTHENTICATION_ERROR, while a 500 or
                        // any other code becomes API_ERROR.
                        403 -> MediaServicesError.AUTHENTICATION_ERROR
                        else -> MediaServicesError.API_ERROR
                    }
                    is JwtAuthenticateException -> MediaServicesError.JWT_REQUEST_FAILED
                    else -> MediaServicesError.UNKNOWN
                }
                // After listeners and events are told, getOrThrow rethrows the original exception,
                // so the calling Deferred completes exceptionally.
                onMain {
                    internalListener?.onUploadFailed(legacyItem, error)
                    listener?.onUploadFailed(this@NewMediaUploader, legacyItem, error)
                    mediaUploaderEvents.failed(legacyItem, error)
                }
            }
            .getOrThrow()
    }

    internal suspend fun upload(
        context: Context,
        uploadItems: List<NewMediaUploadItem>,
        collection: CollectionName? = null
    ): Map<NewMediaUploadItem, FileLocator> {
        // Items are keyed by fileId, so two items with the same fileId collapse into the later
        // one.
        val fileIdItemLookup: Map<FileId, NewMediaUploadItem> = uploadItems.associateBy {
            it.fileId
        }

        // A collection gets a fresh random occurrence key per file. Without a collection, every
        // key is null and createFile receives null.
        val occurrenceKeys: Map<FileId, OccurrenceKey?> = fileIdItemLookup.keys.associateWith {
            if (collection != null) {
                OccurrenceKey(UUID.randomUUID().toString())
            } else {
                null
            }
        }
        // Every step reports a fixed progress value per item rather than a byte count: 0.1 here,
        // then 0.2, 0.3, 0.4, 0.6, 0.7, 0.8, 0.9 and 1.0.
        uploadItems.forEach { triggerProgress(it, 0.1) }

        // Create upload
        val fileIdToUploads: Map<FileId, String> = uploadService
            .createUploads(occurrenceKeys, collection)
        uploadItems.forEach { triggerProgress(it, 0.2) }

        // Break contents into chunks
        val chunks: Map<FileId, List<Chunk>> = fileIdItemLookup
            .mapValues { (_, newUploadItem) ->
                fileChunker.chunk(newUploadItem.mediaUri.openInputStream(context))
                    .also { triggerProgress(newUploadItem, 0.3) }
            }

        // Determine which chunks need to be uploaded
        val nonExistentChunks: Map<Chunk, NewMediaUploadItem> = chunks
            .mapValues { (fileId, fileChunks) ->
                uploadService.determineNonExistentChunks(fileChunks)
                    .also { triggerProgress(fileIdItemLookup.getValue(fileId), 0.4) }
            }
            .mapKeys { fileIdItemLookup.getValue(it.key) }
            .reverseAndFlattenValues()

        // Upload Chunks
        val chunkUploadRequests =
            nonExistentChunks.mapValues { (chunk, newUploadItem) ->
                lazy {
                    // lazy defers opening the item's stream and reading the chunk bytes until the
                    // upload service forces this value, reopening the stream for each chunk.
                    fileChunker.readChunk(newUploadItem.mediaUri.openInputStream(context), chunk)
                }
            }
        uploadItems.forEach { triggerProgress(it, 0.6) }
        uploadService.upload(chunkUploadRequests)
        uploadItems.forEach { triggerProgress(it, 0.7) }

        // Add uploaded chunks to be part of the same upload item
        chunks.forEach { (fileId, fileChunks) ->
            uploadService.addChunksToUpload(
                fileId,
                fileIdToUploads.getValue(fileId),
                fileChunks
            )
            triggerProgress(fileIdItemLookup.getValue(fileId), 0.8)
        }

        // Create files from uploads
        fileIdItemLookup.forEach { fileIdItemEntry ->
            uploadService.createFile(
                fileId = fileIdItemEntry.key,
                uploadId = fileIdToUploads.getValue(fileIdItemEntry.key),
                collection = collection,
                occurrenceKey = occurrenceKeys[fileIdItemEntry.key],
                name = fileIdItemEntry.value.mediaUri.name
            )
            triggerProgress(fileIdItemEntry.value, 0.9)
        }

        //Convert to upload items to FileLocators
        return fileIdItemLookup
            .mapValues { FileLocator(it.key.value, collection?.value) }
            .mapKeys { fileIdItemLookup.getValue(it.key) }
            .also { locators -> locators.keys.forEach { triggerProgress(it, 1.0) } }
    }

    /**
     * Inverts a map of lists. For example, {A: [x, y], B: [y]} becomes {x: A, y: B}, so a value
     * listed under several keys keeps the last key iterated.
     */
    private fun <K, V> Map<K, Iterable<V>>.reverseAndFlattenValues(): Map<V, K> {
        val reversedMap: MutableMap<V, K> = mutableMapOf()
        forEach { (key, values) ->
            values.forEach { value -> reversedMap += value to key }
        }
        return reversedMap
    }

    /**
     * Turns the callback into a suspend call. If the callback never fires, the caller stays
     * suspended, and a second call to resume throws IllegalStateException.
     */
    internal suspend fun resolveCollection(): CollectionName? {
        return suspendCoroutine { continuation ->
            collectionRequest.collectionRequest { collectionName ->
                continuation.resume(collectionName?.let { CollectionName(it) })
            }
        }
    }

    /**
     * Progress is always reported with status UPLOADING, on the main dispatcher, to both
     * listeners.
     */
    private suspend fun triggerProgress(newMediaUploadItem: NewMediaUploadItem, progress: Double) {
        onMain {
            val legacyItem = newMediaUploadItem.toLegacy()
            val uploaderProgress = MediaUploader.UploaderProgress(MediaStatus.UPLOADING, progress)
            listener?.onUploadProgress(this@NewMediaUploader, uploaderProgress, legacyItem)
            internalListener?.onUploadProgress(uploaderProgress, legacyItem)
        }
    }

    /**
     * Suspends the caller until the block finishes on the main dispatcher, then returns the
     * block's result.
     */
    internal suspend fun <T> onMain(block: suspend CoroutineScope.() -> T): T =
        withContext(dispatcherProvider.main, block)

    companion object Factory {
        private const val UPLOADER_VERSION = 2

        fun create(
            mediaServicesConfiguration: MediaServicesConfiguration,
            mediaCollectionRequest: MediaCollectionRequest,
            itemTransformer: MediaUploadItemTransformer,
            listener: MediaUploader.UploaderListener?
        ): NewMediaUploader {
            val context = mediaServicesConfiguration.context

            // The Retrofit setup adds the media interceptor with the legacy authenticator,
            // progress support and a logging interceptor.
            val mediaUploadService = UploadService(
                RetrofitCreator(
                    MediaInterceptor(
                        mediaServicesConfiguration.atlassianUserTracking,
                        LegacyMediaAuthenticator(mediaServicesConfiguration)
                    ),
                    ProgressSupport(),
                    LoggingInterceptorCreator()
                )
            )

            // dispatcherProvider is left at its default here.
            return NewMediaUploader(
                context,
                mediaCollectionRequest,
                mediaUploadService,
                FileChunker(),
                MediaUploaderEvents(
                    mediaServicesConfiguration.atlassianUserTracking,
                    UPLOADER_VERSION
                ),
                mediaServicesConfiguration,
                itemTransformer,
                listener
            )
        }
    }

    internal fun FileLocator.toPair(): Pair<MediaFile, MediaCollection> {
        // Both values are built from the string forms of the locator's id and collection name.
        return Pair(MediaFile(id.toString()), MediaCollection(collectionName.toString()))
    }

    private fun Deferred<*>.completedSuccessfully(): Boolean {
        return isCompleted && !isCancelled
    }

    /**
     * Since failed jobs also report isCancelled, this check is true for both cancelled and
     * exceptionally finished jobs.
     */
    private fun Deferred<*>.completedUnsuccessfully(): Boolean {
        return isCompleted && isCancelled
    }
}
