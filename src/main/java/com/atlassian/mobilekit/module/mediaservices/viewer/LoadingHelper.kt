/*
 * Loads one pager item and reports each stage to a LoadingListener: it awaits the item list, takes
 * the entry at itemPosition, reports the metadata, downloads the file, then reports the preview
 * while logging start, success or failure with a timing. The lifecycle calls decide when this
 * runs. onCreated starts early only on Wi-Fi, onVisible starts if nothing has started yet, and
 * onInvisible cancels only when off Wi-Fi. The shared job field marks whether a load was started.
 * Cancelling resets it to null, so a later onVisible can start again, but a finished job stays
 * set, so only reload runs it a second time.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer

import com.atlassian.mobilekit.module.mediaservices.common.util.EventTiming
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.Connectivity
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.MediaViewerItemLoader
import com.atlassian.mobilekit.module.mediaservices.viewer.util.CoroutineDispatchers
import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Executes the loading cycle: resolve [MediaViewerItem], download file and update listeners with success or error.
 */
@AutoFactory
internal class LoadingHelper(
    @Provided coroutineDispatchers: CoroutineDispatchers,
    @Provided private val connectivity: Connectivity,
    @Provided private val mediaViewerEvents: MediaViewerEvents,
    @Provided private val mediaViewerItemLoader: MediaViewerItemLoader,
    @Provided private val mediaViewerItemsProvider: MediaViewerItemsProvider,
    private val itemPosition: Int,
    private val loadingListener: LoadingListener
) : CoroutineScope {

    /**
     * onMetadataLoaded, onPreviewLoaded and onError are called from the coroutine on the io
     * dispatcher, whereas onCancelled is called on whatever thread calls cancelIfActive.
     */
    interface LoadingListener {
        fun onMetadataLoaded(mediaViewerItem: MediaViewerItem)
        fun onPreviewLoaded(mediaViewerItem: MediaViewerItem)
        fun onError(throwable: Throwable)
        fun onCancelled()
    }

    /**
     * The context holds only a dispatcher and no parent Job, so each launch makes an independent
     * job that can only be cancelled through the job field.
     */
    override val coroutineContext: CoroutineDispatcher = coroutineDispatchers.io
    private var job: Job? = null
    private val loadTime = EventTiming()

    /**
     * Prefetches on Wi-Fi while the page is not yet visible.
     */
    fun onCreated() {
        if (!executeCalled() && connectivity.isWifiConnected()) {
            execute()
        }
    }

    fun onVisible() {
        if (!executeCalled()) {
            execute()
        }
    }

    fun onInvisible() {
        // we don't want to abort all view loading just because View became invisible - if wifi is connected continue loading and downloading files in background
        if (!connectivity.isWifiConnected()) {
            cancelIfActive()
        }
    }

    fun onDestroyed() {
        // if LoadingHelper wasn't started there's no need to call onCancelled from loadingListener
        if (executeCalled()) {
            cancelIfActive()
        }
    }

    /**
     * The provider is restarted between cancelling and launching, so the new job's get() comes
     * after the restart.
     */
    fun reload() {
        cancelIfActive()
        mediaViewerItemsProvider.restart()
        execute()
    }

    private fun executeCalled(): Boolean = job != null

    /**
     * Only an active job is cancelled and reported. A completed job is left in place with no
     * onCancelled, which keeps executeCalled() true.
     */
    private fun cancelIfActive() {
        job?.takeIf { it.isActive }?.let {
            it.cancel(CancellationException("Cancelled by LoadingHelper"))
            job = null
            loadingListener.onCancelled()
        }
    }

    private fun execute() {
        // The launched job replaces any earlier reference; callers check executeCalled() or cancel
        // first.
        job = launch { prepareForPreview() }
    }

    internal suspend fun prepareForPreview() {
        loadTime.start()
        try {
            val mediaItems = mediaViewerItemsProvider.get().await()
            // Each entry is a Result, so getOrThrow rethrows that item's own failure; an
            // out-of-range position also throws. Both end up in the catch below.
            val mediaItem = mediaItems[itemPosition].getOrThrow()
            mediaViewerEvents.fileLoadCommenced(mediaItem.id)
            loadingListener.onMetadataLoaded(mediaItem)

            mediaViewerItemLoader.downloadFileInternal(mediaItem)
            loadingListener.onPreviewLoaded(mediaItem)

            mediaViewerEvents.fileLoadSucceeded(mediaItem, loadTime.stop())
        } catch (throwable: Throwable) {
            // Cancellation is neither logged as a failed load nor sent to onError: cancelIfActive
            // has already sent onCancelled.
            if (throwable !is CancellationException) {
                mediaViewerEvents.fileLoadFailed(throwable, loadTime.stop())
                loadingListener.onError(throwable)
            }
        }
    }
}
