@file:JvmName("ImageLoaderImplKt")

package com.atlassian.mobilekit.datakit.imageloader

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.atlassian.mobilekit.model.Result

/**
 * A constructor-style factory that always returns the same ImageLoaderImpl object.
 */
@Suppress("FunctionName")
fun ImageLoader(): ImageLoader = ImageLoaderImpl

/**
 * Defaults match ImageLoader.load. Keep both lists in step when changing either one.
 */
fun ImageView.load(
    model: ImageModel,
    placeholder: Placeholder = Placeholder.None,
    transformation: Transformation = Transformation.None,
    cacheStrategy: CacheStrategy = CacheStrategy(DiskStrategy.All),
    useMemoryCache: Boolean = true,
    signature: ImageSignature? = null,
    function: ((Result<Drawable>) -> Unit)? = null
) {
    // The view is passed to create and also used as the target. The callback may be null.
    // useMemoryCache false skips the memory cache. GIFs are animated.
    ImageLoaderRequestImpl.create(this, model, placeholder, transformation, cacheStrategy.copy(skipMemory = cacheStrategy.skipMemory || !useMemoryCache), true, signature).into(this, function)
}
