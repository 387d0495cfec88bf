/*
 * Loads a notification's large icon as a circular bitmap from a URL, wrapped in an RxJava Maybe.
 * An empty URL or a failed load falls back to the bundled default avatar, loaded at the
 * push-notification icon size. Only when that fallback also fails does the Maybe end with an
 * error.
 */
package com.atlassian.android.confluence.core.notification

import android.content.Context
import android.graphics.Bitmap
import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.common.external.mobilekit.datakit.either
import com.atlassian.mobilekit.datakit.imageloader.ImageLoader
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.datakit.imageloader.Placeholder
import com.atlassian.mobilekit.datakit.imageloader.Transformation
import io.reactivex.Maybe

fun loadNotificationIcon(context: Context, icon: String): Maybe<Bitmap> =
    if (icon.isEmpty()) errorBitmap(context) else {
        ImageLoader()
            .load(
                context,
                ImageModel.URL(icon),
                Placeholder.FromResource(R.drawable.ic_user_avatar_default),
                Transformation.Circular
            ).asBitmap()
            .either()
            .mapLeft { context }
            .fold(
                ifLeft = { fallbackContext ->
                    errorBitmap(fallbackContext)
                },
                ifRight = { bitmap ->
                    bitMapLoaded(bitmap)
                }
            )
    }

private fun errorBitmap(context: Context): Maybe<Bitmap> {
    // The fallback is decoded as a square of this dimension, while the URL path passes no size.
    val iconSize = context.resources.getDimensionPixelSize(R.dimen.push_notification_large_icon_size)
    val defaultIcon = ImageModel.Resource(R.drawable.ic_user_avatar_default)
    return ImageLoader().load(context, defaultIcon)
        .asBitmap(iconSize, iconSize)
        .either().fold(
            ifRight = { bitmap ->
                bitMapLoaded(bitmap)
            },
            ifLeft = { error ->
                errorLoadingBitmap(error)
            }
        )
}

private fun errorLoadingBitmap(exception: Throwable): Maybe<Bitmap> = Maybe.error(exception)

/**
 * The callable just returns the already loaded bitmap, so the Maybe emits it once and completes.
 */
private fun bitMapLoaded(bitmap: Bitmap): Maybe<Bitmap> = Maybe.fromCallable { bitmap }
