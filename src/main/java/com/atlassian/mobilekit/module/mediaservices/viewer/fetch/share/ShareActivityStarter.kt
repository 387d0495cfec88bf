/*
 * Turns the item's original file into a content URI, wraps it in a send intent with the item's
 * MIME type, and opens a chooser titled with the item's name.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch.share

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem

/**
 * Offers the item's downloaded original file to other apps through the system share sheet.
 */
class ShareActivityStarter {

    operator fun invoke(context: Context, mediaViewerItem: MediaViewerItem) {
        // Needs a FileProvider declared with the app's package name as its authority, with paths
        // that cover the file; otherwise getUriForFile throws.
        val uri = FileProvider.getUriForFile(context, context.packageName, mediaViewerItem.originalFile)
        val shareIntent = Intent(Intent.ACTION_SEND)
            .setType(mediaViewerItem.mimeType)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(shareIntent, mediaViewerItem.name)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
