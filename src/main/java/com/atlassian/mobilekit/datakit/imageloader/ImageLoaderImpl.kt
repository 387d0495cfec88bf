/*
 * Singleton that hands each load call to ImageLoaderRequestImpl.create and folds the separate
 * memory flag into the cache strategy.
 */
package com.atlassian.mobilekit.datakit.imageloader

import android.content.Context

object ImageLoaderImpl: ImageLoader {

    /**
     * skipMemory becomes true if either input asks to skip it, so skipMemory false with
     * useMemoryCache false gives true; diskStrategy stays unchanged.
     */
    override fun load(
        context: Context,
        model: ImageModel,
        placeholder: Placeholder,
        transformation: Transformation,
        cacheStrategy: CacheStrategy,
        useMemoryCache: Boolean,
        signature: ImageSignature?,
    ): ImageLoaderRequest {
        // useMemoryCache false skips the memory cache. GIFs are animated.
        return ImageLoaderRequestImpl.create(
                context,
                model,
                placeholder,
                transformation,
                cacheStrategy.copy(skipMemory = cacheStrategy.skipMemory || !useMemoryCache),
                true,
                signature
        )
    }
}
