/*
 * Switches an ImageView to software rendering when a drawable is ready, and resets it to the
 * default layer type when loading fails, logging the failure first. Both callbacks cast the target
 * to ImageViewTarget, so this listener may only be attached to requests that load into an
 * ImageView.
 */
package com.atlassian.mobilekit.glideextensions.svg

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target

class SvgSoftwareLayerSetter : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        Sawyer.safe.d("SvgSoftwareLayerSetter", e, e?.message)
        val imageViewTarget = target as ImageViewTarget<*>
        val view = imageViewTarget.view
        // Clears a software layer that an earlier successful load may have set on this view.
        view.setLayerType(ImageView.LAYER_TYPE_NONE, null)
        return false
    }

    override fun onResourceReady(
        resource: Drawable, model: Any, target: Target<Drawable>,
        dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
        val target = target as ImageViewTarget<*>
        val view = target.view
        view.setLayerType(ImageView.LAYER_TYPE_SOFTWARE, null)
        // Returning false lets Glide go on to set the drawable on the target itself.
        return false
    }
}
