/*
 * Loads site emoji for the renderer. It first answers from a provider seeded with the bundled
 * emoji, and on a miss fetches the emoji by id or short name from the repository. Each fetched
 * emoji is appended to a shared list, and a new provider built from bundled plus fetched emoji is
 * handed to the getter, so later lookups are answered locally. Image views show a placeholder at
 * once and get the real drawable only if they still carry the requested id. Failed fetches end in
 * the placeholder or null.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.fabric

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope

import com.atlassian.android.confluence.core.base.R
import com.atlassian.android.confluence.core.common.error.extension.isLogoutError
import com.atlassian.android.confluence.core.common.error.extension.isNetworkError
import com.atlassian.android.confluence.core.common.media.SiteEmojiLoader
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.scopes.SiteCoroutineScope
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter
import com.atlassian.mobilekit.module.emoji.AtlassianDefaultEmojiProvider.BundleEmoji
import com.atlassian.mobilekit.module.emoji.BaseEmojiProvider
import com.atlassian.mobilekit.module.emoji.Emoji
import com.atlassian.mobilekit.module.emoji.service.EmojiRepository

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG = "SiteEmojiLoader"

/**
 * Loads emoji from the site to be used in the fabric renderer.
 */
@SuppressLint("RestrictedApi")
class DefaultSiteEmojiLoader(
    private val repository: EmojiRepository,
    @SiteCoroutineScope private val scope: CoroutineScope,
    @Io private val dispatcher: CoroutineDispatcher,
    context: Context
) : SiteEmojiLoader {

    /**
     * Every emoji fetched so far; only touched under its own lock, so concurrent loads never drop
     * each other's additions.
     */
    private val loadedEmojis = mutableListOf<Emoji>()
    private val bundledEmojis = BundleEmoji()
    private val emojiGetter = EmojiGetter(context, repository)

    /**
     * Reassigning also updates the getter, so drawable lookups and id lookups see the same set.
     */
    var emojiProvider: BaseEmojiProvider = BaseEmojiProvider(bundledEmojis.emojis)
        set(value) {
            field = value
            emojiGetter.setEmojiProvider(value)
        }

    // the getter starts with the bundled set too: an initializer does not go through the setter
    init {
        emojiGetter.setEmojiProvider(emojiProvider)
    }

    override fun loadEmojiInto(
        id: String,
        into: ImageView,
        owningLifecycleScope: LifecycleCoroutineScope
    ): Job {
        // The placeholder appears right away and is also the fallback result; a missing resource
        // throws here.
        val defaultDrawable = ContextCompat.getDrawable(into.context, R.drawable.ic_placeholder_large)!!
        // Tagging with the id lets the late result be dropped if the view has since been rebound
        // to another emoji.
        into.tag = id
        into.setImageDrawable(defaultDrawable)
        // The fetch runs in the site scope, while the view update is deferred to the owner's
        // lifecycle until it is started.
        return scope.launch {
            val drawable = loadEmojiDrawable(id, defaultDrawable)
            owningLifecycleScope.launchWhenStarted {
                if (into.tag == id) {
                    into.setImageDrawable(drawable)
                }
            }
        }
    }

    override suspend fun loadEmojiDrawable(id: String, context: Context): Drawable {
        return withContext(dispatcher) {
            val defaultDrawable = ContextCompat.getDrawable(context, R.drawable.ic_placeholder_large)!!
            loadEmojiDrawable(id, defaultDrawable)
        }
    }

    override suspend fun loadEmoji(id: String): Emoji? {
        return withContext(dispatcher) {
            // If the emoji is not found, it is fetched once and queried again; this is still null
            // if the repository had nothing or failed.
            emojiProvider.queryById(id) ?: run {
                loadEmojiAndUpdateProvider(id)
                emojiProvider.queryById(id)
            }
        }
    }

    /**
     * Runs on the caller's thread and may block on the repository; the public callers reach it
     * from the site scope or the injected dispatcher.
     */
    private fun loadEmojiDrawable(id: String, defaultDrawable: Drawable): Drawable {
        val drawable = emojiGetter.getDrawableById(id) ?: run {
            loadEmojiAndUpdateProvider(id)
            emojiGetter.getDrawableById(id)
        }

        return drawable ?: defaultDrawable
    }

    private fun loadEmojiAndUpdateProvider(id: String) {
        runCatching {
            val emoji = repository.requestByIdOrShortName(id)
            if (emoji != null) {
                synchronized(loadedEmojis) {
                    loadedEmojis.add(emoji)
                    // With 100 bundled and 2 fetched emoji, the new provider gets 102 entries;
                    // assigning through the setter also refreshes the getter.
                    emojiProvider = BaseEmojiProvider(bundledEmojis.emojis + loadedEmojis)
                }
            }
        }
            .onFailure {
                // Errors are logged and otherwise ignored.
                if (it is CancellationException) {
                    // We should never swallow cancellations.
                    throw it
                } else if (!it.isNetworkError() && !it.isLogoutError()) {
                    // Any other errors are logged so we can diagnose what is happening.
                    Sawyer.safe.wtf(TAG, it, "Failed to get site emoji")
                }
            }
    }
}
