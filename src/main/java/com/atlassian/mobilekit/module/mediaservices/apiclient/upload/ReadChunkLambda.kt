/*
 * Turns one chunk-to-item map entry into a no-argument function that returns that chunk's bytes,
 * read from the item's media.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

import android.content.Context

internal class ReadChunkLambda(
        private val entry: Map.Entry<Chunk, NewMediaUploadItem>,
        private val uploader: NewMediaUploader,
        private val context: Context
) : () -> ByteArray {
    /**
     * Opens a new input stream on the item's media URI on every call.
     */
    override operator fun invoke(): ByteArray =
            uploader.fileChunker.readChunk(entry.value.mediaUri.openInputStream(context), entry.key)
}
