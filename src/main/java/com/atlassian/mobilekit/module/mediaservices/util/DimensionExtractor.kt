package com.atlassian.mobilekit.module.mediaservices.util

import android.content.Context
import android.graphics.BitmapFactory
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.common.model.Size

/**
 * Reads an image's pixel size from its header, without decoding the image.
 */
object DimensionExtractor {

    /**
     * Null when the item has no content or is not an image that can be read.
     */
    @JvmStatic
    fun imageDimensionsFromMediaUploadItem(context: Context, mediaUploadItem: MediaUploadItem): Size? {
        val uri = mediaUploadItem.uri ?: return null
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        runCatching {
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        }.getOrNull()
        return if (options.outWidth > 0 && options.outHeight > 0) Size(options.outWidth, options.outHeight) else null
    }
}
