/*
 * Maps DownloadManager ids to viewer items and is registered for download-complete broadcasts only
 * while that map is non-empty. register() adds an id and registers on the first one. onReceive()
 * removes the finished id, reads its status and reports through MediaViewerEvents.
 * unregisterPendingReceivers() drops every pending id at once.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch.download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerEvents
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem

/**
 * Follows the downloads the viewer enqueued and reports each one's outcome once it completes.
 */
class DownloadStatusBroadcastReceiver(
    private val context: Context,
    private val mediaViewerEvents: MediaViewerEvents
) : BroadcastReceiver() {

    /**
     * Registering the same id again replaces its item, and only one event is sent for that id.
     */
    private val pendingDownloads = mutableMapOf<Long, MediaViewerItem>()

    fun register(downloadId: Long, mediaViewerItem: MediaViewerItem) {
        if (pendingDownloads.isEmpty()) {
            context.registerReceiver(this, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        }
        pendingDownloads[downloadId] = mediaViewerItem
    }

    fun unregisterPendingReceivers() {
        if (pendingDownloads.isNotEmpty()) {
            pendingDownloads.clear()
            runCatching { context.unregisterReceiver(this) }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
        // Broadcasts for ids not in the map, such as other apps' downloads or ids already cleared,
        // are ignored.
        val mediaViewerItem = pendingDownloads.remove(downloadId) ?: return
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val status = downloadManager.query(DownloadManager.Query().setFilterById(downloadId))?.use { cursor ->
            if (cursor.moveToFirst()) {
                cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) to
                    cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON))
            } else {
                null
            }
        }
        if (status?.first == DownloadManager.STATUS_SUCCESSFUL) {
            mediaViewerEvents.fileDownloadSucceeded(mediaViewerItem)
        } else {
            // A failure carries the DownloadManager reason code as text, or "unknown" when the
            // download's row was not found.
            mediaViewerEvents.fileDownloadFailed(mediaViewerItem, status?.second?.toString() ?: "unknown")
        }
        if (pendingDownloads.isEmpty()) {
            // Uses the context the receiver was registered with, not the one the broadcast passes
            // in.
            runCatching { this.context.unregisterReceiver(this) }
        }
    }
}
