package com.atlassian.mobilekit.module.editor.dependency

import android.content.Context
import com.atlassian.mobilekit.servicelocator.ContextSearch

interface MediaPickerFactoryKt : MediaPickerFactory {

    companion object {
        // Falls back to the media services factory when the context provides no picker factory
        fun from(context : Context): MediaPickerFactory {
            return ContextSearch.getDiContextAsOrNull(context, MediaPickerFactory::class.java)
                ?: run {
                    // getDiContextAs throws when the context gives no provider, so the context
                    // must supply either factory.
                    val mediaServicesFactoryProvider =  ContextSearch.getDiContextAs(context, MediaServicesFactoryProvider::class.java)
                    mediaServicesFactoryProvider.mediaServicesFactory
                }
        }
    }
}
