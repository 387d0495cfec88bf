/*
 * Supplies the editor with media uploaders and picker wrappers; from resolves an implementation
 * through the DI context of an Android Context.
 */
package com.atlassian.mobilekit.module.editor.dependency

import android.content.Context
import com.atlassian.mobilekit.module.editor.media.MediaPickerWrapper
import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection
import com.atlassian.mobilekit.module.mediaservices.picker.listener.MediaPickerListener
import com.atlassian.mobilekit.servicelocator.ContextSearch

interface MediaPickerFactory {

    fun createMediaUploader(): MediaUploader

    /**
     * The collection is ignored by default; implementations that need it override this overload.
     */
    fun createMediaUploader(mediaCollection: MediaCollection): MediaUploader {
        return createMediaUploader()
    }

    fun createMediaPicker(listener: MediaPickerListener): MediaPickerWrapper

    companion object {

        fun from(context: Context): MediaPickerFactory {
            // A directly registered factory wins; otherwise the factory held by a
            // MediaServicesFactoryProvider is used.
            return ContextSearch.getDiContextAsOrNull(context, MediaPickerFactory::class.java)
                ?: ContextSearch.getDiContextAs(context, MediaServicesFactoryProvider::class.java).mediaServicesFactory
        }
    }
}
