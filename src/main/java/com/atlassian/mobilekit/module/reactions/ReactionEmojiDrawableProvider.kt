/*
 * Delivers a drawable for an emoji id through a callback instead of a return value.
 */
package com.atlassian.mobilekit.module.reactions

import android.content.Context
import android.graphics.drawable.Drawable

interface ReactionEmojiDrawableProvider {
    fun provideEmojiDrawable(context: Context, emojiId: String, callback: (drawable: Drawable) -> Unit)
}
