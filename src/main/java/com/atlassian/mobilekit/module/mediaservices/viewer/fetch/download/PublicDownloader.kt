/*
 * Starts a system download of an item's binary into the public Downloads folder. download builds a
 * URI through authenticatedUriBuilder for the path "file/<id>/binary" and wraps it in a
 * DownloadManager request. It then enqueues the request, reports the start through
 * mediaViewerEvents and hands the returned download id to the broadcast receiver. Any throwable
 * raised in that sequence is caught and shown as a failure toast instead of reaching the caller.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch.download

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

import com.atlassian.mobilekit.module.mediaservices.common.util.NotificationUtils
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerEvents
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem
import com.atlassian.mobilekit.module.mediaservices.viewer.R
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.AuthenticatedUriBuilder
import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@AutoFactory
class PublicDownloader(
    @Provided private val context: Context,
    @Provided private val authenticatedUriBuilder: AuthenticatedUriBuilder,
    @Provided private val mediaViewerEvents: MediaViewerEvents,
    @Provided private val downloadStatusBroadcastReceiver: DownloadStatusBroadcastReceiver
) {
    private val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    internal suspend fun download(mediaViewerItem: MediaViewerItem) {
        try {
            val uri = authenticatedUriBuilder.forItem(mediaViewerItem,
                "file/${mediaViewerItem.id}/binary")
            enqueueDownload(createDownloadManagerRequest(mediaViewerItem, uri), mediaViewerItem)
        } catch (e: Throwable) {
            // The suspend function may run on a background dispatcher, so the toast is posted
            // after switching to the main dispatcher.
            withContext(Dispatchers.Main) {
                NotificationUtils.showToast(context, R.string.mediaservices_viewer_notification_download_failed)
            }
        }
    }

    /**
     * Enqueue must come first because its returned id is what the receiver is registered with; if
     * enqueue throws, neither the event nor the registration happens and download shows the
     * failure toast.
     */
    private fun enqueueDownload(downloadRequest: DownloadManager.Request, mediaViewerItem: MediaViewerItem) {
        // Lets the media scanner index the file once the download finishes.
        downloadRequest.allowScanningByMediaScanner()
        val enqueue = downloadManager.enqueue(downloadRequest)
        mediaViewerEvents.fileDownloadCommenced(mediaViewerItem)
        downloadStatusBroadcastReceiver.register(enqueue, mediaViewerItem)
    }

    /**
     * The file lands at Downloads/<item name>, and the system notification stays visible while
     * running and after completion.
     */
    private fun createDownloadManagerRequest(mediaViewerItem: MediaViewerItem, uri: Uri) =
        DownloadManager.Request(uri)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, mediaViewerItem.name)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

}
