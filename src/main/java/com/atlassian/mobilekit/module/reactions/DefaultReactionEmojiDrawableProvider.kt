/*
 * Turns an emoji id into a drawable in two asynchronous steps. The repository first resolves the
 * image metadata, and the image loader then fetches that value as a bitmap. The bitmap is wrapped
 * and passed to the callback.
 */
package com.atlassian.mobilekit.module.reactions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * Default EmojiDrawableProvider
 */
internal class DefaultReactionEmojiDrawableProvider(
    private val repository: ReactionRepository,
    private val imageLoader: ImageLoader
) : ReactionEmojiDrawableProvider {
    override fun provideEmojiDrawable(context: Context, emojiId: String, callback: (drawable: Drawable) -> Unit) {
        repository.fetchImageMetadata(emojiId, object : Callback<String> {
            override fun onSuccess(value: String) {
                // The metadata string is used directly as the URL to load.
                imageLoader.load(context, value, object : ImageLoader.Callback<Bitmap> {
                    override fun onLoaded(value: Bitmap) {
                        // Wrapping with the context's resources applies that context's display
                        // density to the bitmap.
                        val drawable = BitmapDrawable(context.resources, value)
                        callback(drawable)
                    }
                })
            }

            override fun onFailure(throwable: Throwable) {
                // failures are ignored, no drawable is provided
            }
        })
    }
}
