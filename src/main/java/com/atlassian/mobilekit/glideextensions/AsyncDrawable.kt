/*
 * Acts as a drawable that shows content Glide loads in the background, and is also the Glide
 * target for that load. It wraps a transparent drawable, and each Glide callback swaps in the
 * placeholder, error or result image. The static load method builds the drawable, sets its bounds,
 * configures caching, placeholder, error and cross-fade, and starts the request on the main
 * thread. Animated results are kept so Glide lifecycle events can start and stop them.
 */
package com.atlassian.mobilekit.glideextensions

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.appcompat.graphics.drawable.DrawableWrapper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.request.transition.Transition

/**
 * Drawable whose content is loaded asynchronously by Glide.
 */
@SuppressLint("RestrictedApi")
class AsyncDrawable : DrawableWrapper(ColorDrawable(Color.TRANSPARENT)), Target<Drawable> {
    /**
     * Glide stores its request here through setRequest and reads it back through getRequest to
     * track or clear this load.
     */
    private var request: Request? = null
    /**
     * Set only when the result is Animatable; onStart and onStop drive its animation, and
     * onDestroy drops the reference.
     */
    private var resource: Drawable? = null

    override fun onLoadStarted(placeholder: Drawable?) {
        applyDrawable(placeholder)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        applyDrawable(errorDrawable)
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        if (resource is Animatable) {
            this.resource = resource
            resource.start()
        }
        applyDrawable(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        applyDrawable(placeholder)
    }

    /**
     * Answers at once with the current bounds, which load sets to the format's width and height
     * before the request starts, so Glide loads at that size.
     */
    override fun getSize(cb: SizeReadyCallback) {
        cb.onSizeReady(bounds.width(), bounds.height())
    }

    /**
     * getSize never defers its callback, so there is never a pending callback to remove.
     */
    override fun removeCallback(cb: SizeReadyCallback) {
        // NOP
    }

    override fun setRequest(request: Request?) {
        this.request = request
    }

    override fun getRequest(): Request? {
        return request
    }

    override fun onStart() {
        (resource as? Animatable)?.start()
    }

    override fun onStop() {
        (resource as? Animatable)?.stop()
    }

    override fun onDestroy() {
        resource = null
    }

    /**
     * A null drawable, such as a missing placeholder or error image, keeps whatever is already
     * shown, which starts as transparent. Copying the bounds makes the new content draw in the
     * same rectangle, and invalidateSelf asks the callback to redraw.
     */
    private fun applyDrawable(drawable: Drawable?) {
        if (drawable != null) {
            wrappedDrawable = drawable
            drawable.bounds = bounds
            invalidateSelf()
        }
    }

    companion object {
        private val MAIN_HANDLER: Handler = Handler(Looper.getMainLooper())

        @JvmStatic
        fun load(source: String, format: ImageFormat, context: Context, callback: Drawable.Callback?): Drawable {
            val drawable = AsyncDrawable()
            drawable.callback = callback
            // Must happen before the request starts, because getSize reads these bounds.
            drawable.setBounds(0, 0, format.width, format.height)

            val glideOptions =
                RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)
            // Resource ids of zero or less are treated as "none", so no placeholder is set.
            if (format.placeholderResId > 0) {
                glideOptions.placeholder(format.placeholderResId)
            }
            if (format.errorResId > 0) {
                glideOptions.error(format.errorResId)
            }

            // Cross-fade is enabled so the result blends over the placeholder as it appears.
            val factory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()

            val glideRequest = Glide.with(context)
                .load(GlideUrl(source))
                .apply(glideOptions)
                .transition(DrawableTransitionOptions.withCrossFade(factory))

            // Glide requests have to be started on the main thread
            if (MAIN_HANDLER.looper != Looper.myLooper()) {
                // When called off the main thread, the drawable is returned right away and the
                // load begins later, once the main looper runs the posted task.
                MAIN_HANDLER.post { glideRequest.into(drawable) }
            } else {
                glideRequest.into(drawable)
            }

            return drawable
        }
    }
}
