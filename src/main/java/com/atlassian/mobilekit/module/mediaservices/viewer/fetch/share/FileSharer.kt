/*
 * Shares a media item, first downloading its original file when it is not ready and showing a
 * cancellable progress overlay meanwhile. Downloads run as children of one job on the IO
 * dispatcher. Progress and overlay changes go through FileSharerHelper, which moves them to the UI
 * thread. The share activity starts only after the download returns. A failure hides the overlay
 * and, unless the work was cancelled, shows a toast on the main dispatcher.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch.share

import android.content.Context

import com.atlassian.mobilekit.module.mediaservices.common.util.NotificationUtils
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem
import com.atlassian.mobilekit.module.mediaservices.viewer.R
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.MediaViewerItemLoader
import com.atlassian.mobilekit.module.mediaservices.viewer.util.CoroutineDispatchers

import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileSharer(
    private val context: Context,
    private val mediaViewerItemLoader: MediaViewerItemLoader,
    private val notificationUtils: NotificationUtils,
    private val shareActivityStarter: ShareActivityStarter,
    private val coroutineDispatchers: CoroutineDispatchers
) : CoroutineScope {

    private var job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext = coroutineDispatchers.io + job

    internal fun share(
        mediaViewerItem: MediaViewerItem,
        circularProgressIndicator: CircularProgressIndicator,
        onOverlayShown: () -> Unit = {},
        onOverlayHidden: () -> Unit = {}
    ) {
        if (mediaViewerItem.isOriginalFileReady()) {
            shareActivityStarter(context, mediaViewerItem)
        } else {
            downloadThenShare(mediaViewerItem, FileSharerHelper(circularProgressIndicator, onOverlayShown, onOverlayHidden))
        }
    }

    private fun downloadThenShare(mediaViewerItem: MediaViewerItem, helper: FileSharerHelper) {
        // Cancel stops only the child coroutines and leaves the job itself active, so later share
        // calls can still launch in this scope.
        helper.showSharingProgressOverlay { job.cancelChildren() }
        launch {
            try {
                mediaViewerItemLoader.shareFile(mediaViewerItem) { progress -> helper.setProgress(progress) }
                helper.hideSharingProgressOverlay()
                // Runs on this scope's IO dispatcher, not the main thread.
                shareActivityStarter(context, mediaViewerItem)
            } catch (e: Exception) {
                helper.hideSharingProgressOverlay()
                // A cancel click arrives here as a cancellation exception, so the overlay is
                // hidden without the download-failed toast.
                if (e !is CancellationException) {
                    withContext(coroutineDispatchers.main) {
                        notificationUtils.showLongToast(context, R.string.mediaservices_viewer_notification_download_failed)
                    }
                }
            }
        }
    }
}
