/*
 * Resolves emoji drawables for the reactions module asynchronously. Each request launches a
 * coroutine on the injected view-model scope, loads the image through SiteEmojiLoader, and passes
 * the result to the caller's callback.
 */
package com.atlassian.android.confluence.core.feature.reactions

import android.content.Context
import android.graphics.drawable.Drawable
import com.atlassian.android.confluence.core.common.media.SiteEmojiLoader
import com.atlassian.android.confluence.core.di.ViewModelQualifier
import com.atlassian.android.confluence.core.di.ViewModelScoped
import com.atlassian.mobilekit.module.reactions.ReactionEmojiDrawableProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Resolves the [drawable][Drawable] representing an emoji using the [siteEmojiLoader].
 */
@ViewModelScoped
class ConnieReactionEmojiDrawableProvider(
    private val siteEmojiLoader: SiteEmojiLoader,
    @ViewModelQualifier private val scope: CoroutineScope
) : ReactionEmojiDrawableProvider {
    override fun provideEmojiDrawable(
        context: Context,
        emojiId: String,
        callback: (Drawable) -> Unit
    ) {
        // The method returns at once and the callback runs later, on whatever dispatcher the scope
        // uses, so callers must not expect the drawable synchronously.
        scope.launch {
            // The loaded drawable goes straight to the callback, and if loading throws, the
            // callback is never invoked.
            siteEmojiLoader.loadEmojiDrawable(emojiId, context).let(callback)
        }
    }
}
