/*
 * Turns a space icon URL into a square Drawable with rounded corners for breadcrumbs, loading it
 * on the injected IO dispatcher. getSpaceIcon chooses an image source, asks the image loader for a
 * bitmap of iconSize on each side, and wraps it in a BitmapDrawable. If no bitmap comes back, it
 * logs a warning and uses the blank-space drawable instead. Either result gets iconSize bounds
 * before it is returned.
 */
package com.atlassian.android.confluence.core.common.ui.location

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.atlassian.android.confluence.core.base.R
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.mobilekit.datakit.imageloader.ImageLoader
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.datakit.imageloader.Placeholder
import com.atlassian.mobilekit.datakit.imageloader.Transformation
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.getOrNull

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultSpaceBreadcrumbIconProvider(
    @Io private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val imageLoader: ImageLoader,
    private val context: Context
) : SpaceBreadcrumbIconProvider {

    /**
     * Read once at construction, in pixels, and used as the bitmap's width, its height and the
     * drawable bounds.
     */
    private val iconSize = context
        .resources
        .getDimensionPixelSize(R.dimen.breadcrumb_space_icon_size)

    override suspend fun getSpaceIcon(url: String?): Drawable {
        // A null or empty URL goes through the same loader call with the blank-space resource, so
        // it gets the same sizing and corners.
        val imageModel = if (url.isNullOrEmpty()) {
            ImageModel.Resource(R.drawable.ic_blank_space)
        } else {
            ImageModel.URL(url)
        }
        val spaceDrawable = withContext(ioDispatcher) {
            val spaceDrawable = imageLoader
                .load(
                    context,
                    imageModel,
                    Placeholder.FromResource(R.drawable.ic_blank_space),
                    Transformation.RoundedCorners(SPACE_ICON_CORNER_RADIUS)
                )
                .asBitmap(iconSize, iconSize)
                .getOrNull()
                ?.let { BitmapDrawable(context.resources, it) }

            // Fall back to the blank space icon when loading fails
            if (spaceDrawable == null) {
                Sawyer.safe.w(TAG, "Failed to load space breadcrumb icon")
                ContextCompat
                    .getDrawable(context, R.drawable.ic_blank_space)!!
            } else {
                spaceDrawable
            }
        }
        // Set after the fallback too, so every result is an iconSize square, e.g. 0,0 to 48,48 for
        // a 48px dimension.
        spaceDrawable.bounds = Rect(0, 0, iconSize, iconSize)
        return spaceDrawable
    }

    private companion object {
        private const val SPACE_ICON_CORNER_RADIUS = 10
        private const val TAG = "DefaultSpaceIconProvider"
    }
}
