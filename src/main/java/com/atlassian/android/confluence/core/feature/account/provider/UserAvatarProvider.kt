package com.atlassian.android.confluence.core.feature.account.provider

import android.graphics.drawable.Drawable

/**
 * getAvatar is declared nullable here, so callers must handle null even when an implementation
 * always returns a drawable.
 */
interface UserAvatarProvider {

    /**
     * Provides the default avatar to be shown (usually as a placeholder) when the user avatar has
     * not been downloaded/loaded.
     *
     * @return a [Drawable] to be set to an [ImageView] (or similar) as a placeholder
     */
    fun getDefaultAvatar(): Drawable

    /**
     * Downloads and returns the user's avatar as a [Drawable].
     *
     * @param size the desired size (width and height) to load the avatar at
     * @return a [Drawable] which may be passed to a [ImageView] as the avatar
     */
    suspend fun getAvatar(size: Int): Drawable?
}
