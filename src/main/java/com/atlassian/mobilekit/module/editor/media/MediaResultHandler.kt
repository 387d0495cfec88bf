/*
 * Collects the upload items a MediaPicker reports while it handles an activity result.
 * handleActivityResult attaches a private listener to the provider's picker, lets the picker
 * process the result, then drains the buffer that the listener filled. Ready bitmaps go to the
 * given BitmapProcessor, or else to the provider if it implements that interface.
 */
package com.atlassian.mobilekit.module.editor.media

import android.content.Intent
import android.graphics.Bitmap
import com.atlassian.mobilekit.module.editor.dependency.MediaPickerFactory
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.picker.MediaPicker
import com.atlassian.mobilekit.module.mediaservices.picker.listener.MediaPickerListener

/**
 * Collects the items picked with a [MediaPicker] when handling activity results
 */
class MediaResultHandler(
    private val mediaPickerProvider: MediaPickerProvider,
    private val bitmapProcessor: BitmapProcessor? = null
) {

    /**
     * Filled only by the listener during handleActivityResult and emptied before that call
     * returns.
     */
    private var uploadItems: MutableList<MediaUploadItem> = mutableListOf()

    private val mediaPickerListener: MediaPickerListener = object : MediaPickerListener {

        override fun onFilesPicked(mediaPicker: MediaPicker, mediaUploadItems: MutableList<out MediaUploadItem>) {
            uploadItems.addAll(mediaUploadItems)
        }

        override fun onBitmapReady(bitmap: Bitmap) {
            bitmapProcessor?.processBitmap(bitmap) ?: run {
                (mediaPickerProvider as? BitmapProcessor)?.processBitmap(bitmap)
            }
        }
    }

    /**
     * Just a convenience adapter of [MediaPickerProvider] on [MediaPickerFactory]
     */
    constructor(factory: MediaPickerFactory) : this(object : MediaPickerProvider {
        override fun getMediaPicker(): MediaPicker? {
            // Each call makes a fresh picker whose empty listener is replaced by the handler's own
            // before use.
            return factory.createMediaPicker(object : MediaPickerListener {}).picker
        }
    })

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): MutableList<MediaUploadItem> {
        // With no picker available nothing is collected and an empty list comes back.
        mediaPickerProvider.getMediaPicker()?.apply {
            setMediaPickerListener(mediaPickerListener)
            handleActivityResult(requestCode, resultCode, data)
        }
        // Copy, then clear: two picked items return a list of two while the buffer drops to zero
        // for the next result.
        val uploadItemsCopy = mutableListOf<MediaUploadItem>()
        uploadItemsCopy.addAll(uploadItems)
        uploadItems.clear()

        return uploadItemsCopy
    }

    companion object {

        fun with(factory: MediaPickerFactory): MediaResultHandler {
            return MediaResultHandler(factory)
        }

        fun with(mediaPickerProvider: MediaPickerProvider, imageBitmapHandler: BitmapProcessor?): MediaResultHandler {
            return MediaResultHandler(mediaPickerProvider, imageBitmapHandler)
        }
    }
}
