package com.atlassian.android.confluence.core.common.media

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.LifecycleCoroutineScope
import com.atlassian.mobilekit.module.emoji.Emoji
import kotlinx.coroutines.Job

interface SiteEmojiLoader {
    /**
     * Loads the emoji drawable into the [ImageView] and returns the [Job] that is applying the change.
     */
    fun loadEmojiInto(id: String, into: ImageView, owningLifecycleScope: LifecycleCoroutineScope): Job

    /**
     * May return null, unlike loadEmojiDrawable, whose return type is non-null.
     */
    suspend fun loadEmoji(id: String): Emoji?
    suspend fun loadEmojiDrawable(id: String, context: Context): Drawable
}
