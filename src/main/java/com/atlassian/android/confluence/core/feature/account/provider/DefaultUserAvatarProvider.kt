/*
 * Loads the signed-in account's profile picture as a circular, square drawable of the requested
 * size, and falls back to a bundled default avatar. getAvatar first checks for a picture URL, then
 * loads the image through the image loader on the dispatcher property. If no bitmap comes back, it
 * logs a warning and returns the default. The same default resource is the placeholder shown while
 * the image loads.
 */
package com.atlassian.android.confluence.core.feature.account.provider

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.atlassian.android.confluence.core.feature.account.R
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider
import com.atlassian.mobilekit.datakit.imageloader.ImageLoader
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.datakit.imageloader.Placeholder
import com.atlassian.mobilekit.datakit.imageloader.Transformation
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.getOrNull
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultUserAvatarProvider(
    private val context: Context,
    private val accountProvider: SignedInAuthAccountProvider,
    private val imageLoader: ImageLoader
) : UserAvatarProvider {

    /**
     * Dispatcher the avatar is loaded on
     */
    var dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * The non-null assertion throws if the resource cannot be resolved.
     */
    override fun getDefaultAvatar(): Drawable = context.getDrawable(DEFAULT_AVATAR_RESOURCE_32)!!

    override suspend fun getAvatar(size: Int): Drawable {
        // With no picture URL, it returns the default at once, without switching dispatcher or
        // calling the image loader.
        accountProvider.get().profile.pictureUrl ?: return getDefaultAvatar()

        // The dispatcher property is mutable, so callers can replace it before calling this.
        return withContext(dispatcher) {
            // The account is read again here, and the non-null assertion relies on the URL checked
            // above still being set.
            imageLoader.load(
                context,
                ImageModel.URL(accountProvider.get().profile.pictureUrl!!),
                placeholder = Placeholder.FromResource(DEFAULT_AVATAR_RESOURCE_32),
                transformation = Transformation.Circular
            )
                .asBitmap(size, size)
                .getOrNull()
                ?.let { bitmap -> BitmapDrawable(context.resources, bitmap) as Drawable }
                ?: run {
                    // Reached when getOrNull yields no bitmap, so every load failure ends in the
                    // default avatar rather than null.
                    Sawyer.safe.w(TAG, "Failed to load user avatar.")
                    getDefaultAvatar()
                }
        }
    }

    companion object {
        private const val TAG = "DefaultUserAvatarProvider"
        private val DEFAULT_AVATAR_RESOURCE_32 = R.drawable.ic_default_avatar_32
    }
}
