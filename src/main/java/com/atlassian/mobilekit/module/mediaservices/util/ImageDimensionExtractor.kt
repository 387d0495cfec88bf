/*
 * Instance class whose one method forwards the context and upload item to DimensionExtractor and
 * returns its result unchanged.
 */
package com.atlassian.mobilekit.module.mediaservices.util

import android.content.Context

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem

internal class ImageDimensionExtractor { // Non static
    fun imageDimensionsFromMediaUploadItem(context: Context, mediaUploadItem: MediaUploadItem)
        = DimensionExtractor.imageDimensionsFromMediaUploadItem(
        context,
        mediaUploadItem
    )
}
