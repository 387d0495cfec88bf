package com.atlassian.mobilekit.module.mediaservices.picker

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.FileNotFoundException
import java.io.InputStream

/**
 * Picked local content and the file name it goes under.
 */
data class MediaUri(val uri: Uri, val name: String) {

    /**
     * Takes the name the content resolver gives, else the last path segment.
     */
    constructor(context: Context, uri: Uri) : this(uri, displayName(context, uri))

    /**
     * Opens a new stream on each call; the caller closes it.
     */
    fun openInputStream(context: Context): InputStream =
        context.contentResolver.openInputStream(uri)
            ?: throw FileNotFoundException("Cannot open $uri")

    private companion object {
        fun displayName(context: Context, uri: Uri): String =
            runCatching {
                context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                    val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
                }
            }.getOrNull() ?: uri.lastPathSegment ?: uri.toString()
    }
}
