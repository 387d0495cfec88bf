/*
 * Loads a URL as a bitmap with Glide and hands the result to an ImageLoader callback. Loading is
 * skipped when the context is null or its resolved activity is already destroyed, and in those
 * cases no callback fires.
 */
package com.atlassian.mobilekit.module.reactions

import android.content.Context
import android.graphics.Bitmap

import com.atlassian.mobilekit.androidextensions.resolveActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide image loader
 */
internal class GlideImageLoader : ImageLoader {

    override fun load(context: Context?, url: String, callback: ImageLoader.Callback<Bitmap>) {
        context?.let {
            ifValidForGlide(context) {
                Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .into(
                        object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                callback.onLoaded(resource)
                            }
                        }
                    )
            }
        }
    }

    /**
     * If resolveActivity finds no activity, the function still runs. Only a found activity that is
     * destroyed blocks it, because the let then yields Unit rather than null.
     */
    private fun ifValidForGlide(context: Context, function: () -> Any) {
        context.resolveActivity()?.let { activity ->
            if (!activity.isDestroyed) {
                function()
            }
        } ?: run { function() }
    }
}
