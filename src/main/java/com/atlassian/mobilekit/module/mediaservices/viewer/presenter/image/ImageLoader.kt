package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.image

import android.content.Context
import android.widget.ImageView
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Shows an item's downloaded preview file in an image view, scaled down to a drawable size.
 */
internal class ImageLoader(
    private val context: Context,
    private val imageConstraintTransformation: ImageConstraintTransformation
) {

    fun load(mediaViewerItem: MediaViewerItem, imageView: ImageView) {
        Glide.with(context)
            .load(mediaViewerItem.file)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .transform(imageConstraintTransformation)
            .into(imageView)
    }
}
