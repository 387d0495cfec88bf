/*
 * Declares the loading contract: given a context and model, load returns an ImageLoaderRequest, by
 * default with disk strategy All and memory caching on.
 */
package com.atlassian.mobilekit.datakit.imageloader

import android.content.Context

interface ImageLoader {

    fun load(
        context: Context,
        model: ImageModel,
        placeholder: Placeholder = Placeholder.None,
        transformation: Transformation = Transformation.None,
        cacheStrategy: CacheStrategy = CacheStrategy(DiskStrategy.All),
        useMemoryCache: Boolean = true,
        signature: ImageSignature? = null
    ): ImageLoaderRequest
}
