/*
 * Turns a notification icon URL into a Maybe of a circular Bitmap for use as a large notification
 * icon. loadNotificationIcon tries the URL with the default avatar as placeholder. An empty URL or
 * a failed load goes to errorBitmap, which loads the default avatar resource at the large-icon
 * dimension. Only a failure of that fallback produces an error Maybe.
 */
package com.atlassian.android.confluence.core.notification

import android.content.Context
import android.graphics.Bitmap
import arrow.core.Either
import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.common.external.mobilekit.datakit.either
import com.atlassian.mobilekit.datakit.imageloader.ImageLoader
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.datakit.imageloader.Placeholder
import com.atlassian.mobilekit.datakit.imageloader.Transformation
import io.reactivex.Maybe

/** Falls back to the default avatar when the icon is empty or cannot be loaded. */
fun loadNotificationIcon(context: Context, icon: String): Maybe<Bitmap> {
    if (icon.isEmpty()) {
        return errorBitmap(context)
    }
    return ImageLoader().load(
        context,
        ImageModel.URL(icon),
        Placeholder.FromResource(R.drawable.ic_user_avatar_default),
        Transformation.Circular
    )
        .asBitmap()
        .either()
        .fold(
            { errorBitmap(context) },
            { bitMapLoaded(it) }
        )
}

private fun errorBitmap(context: Context): Maybe<Bitmap> {
    // Width and height both use this one dimension, so the fallback bitmap is square.
    val size = context.resources.getDimensionPixelSize(R.dimen.push_notification_large_icon_size)
    return ImageLoader().load(context, ImageModel.Resource(R.drawable.ic_user_avatar_default))
        .asBitmap(size, size)
        .either()
        .fold(
            { errorLoadingBitmap(it) },
            { bitMapLoaded(it) }
        )
}

private fun errorLoadingBitmap(exception: Throwable) = Maybe.error<Bitmap>(exception)

private fun bitMapLoaded(bitmap: Bitmap) =
    Maybe.fromCallable { bitmap }
