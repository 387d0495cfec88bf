/*
 * Supplies emoji dependencies per view-model scope, all built around one shared EmojiViewModel
 * created from the injected fetchers and repository. The factory returns the injected fetchers,
 * loader and that same view model rather than creating new ones, and builds views through
 * DefaultEmojiFactory with the shared loader. The getter is kept in step with the view model by a
 * coroutine on the qualified scope that copies every emitted provider into it.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.fabric

import android.app.Application
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.asFlow
import com.atlassian.android.confluence.core.di.ViewModelQualifier
import com.atlassian.android.confluence.core.di.ViewModelScoped
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter
import com.atlassian.mobilekit.module.emoji.DefaultEmojiFactory
import com.atlassian.mobilekit.module.emoji.EmojiFactory
import com.atlassian.mobilekit.module.emoji.EmojiFetcher
import com.atlassian.mobilekit.module.emoji.EmojiLoadingBridge
import com.atlassian.mobilekit.module.emoji.EmojiView
import com.atlassian.mobilekit.module.emoji.EmojiViewModel
import com.atlassian.mobilekit.module.emoji.service.EmojiRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class EmojiViewModelModule {

    @ViewModelScoped
    fun provideEmojiViewModelProvider(
        application: Application,
        fetchers: List<@JvmSuppressWildcards EmojiFetcher>,
        repository: EmojiRepository
    ): EmojiViewModel =
        EmojiViewModel(
            application,
            fetchers,
            repository
        )

    @ViewModelScoped
    fun provideEmojiFactoryProvider(
        fetchers: List<@JvmSuppressWildcards EmojiFetcher>,
        loader: EmojiLoadingBridge,
        emojiViewModel: EmojiViewModel
    ): EmojiFactory =
        object : EmojiFactory {
            override fun createFetchers(): List<@JvmSuppressWildcards EmojiFetcher> {
                return fetchers
            }

            override fun createLoader(): EmojiLoadingBridge {
                return loader
            }

            // Only the view is built per call; the anchor and click listener come from the caller.
            override fun createView(anchor: View, listener: AdapterView.OnItemClickListener): EmojiView {
                return DefaultEmojiFactory.createView(anchor, listener, loader)
            }

            override fun createEmojiSource(): EmojiViewModel {
                return emojiViewModel
            }
        }

    @ViewModelScoped
    fun provideEmojiGetterProvider(
        application: Application,
        emojiViewModel: EmojiViewModel,
        repository: EmojiRepository,
        @ViewModelQualifier scope: CoroutineScope
    ): EmojiGetter = EmojiGetter(application, repository).also { getter ->
        scope.launch {
            // Collection lasts until the qualified scope is cancelled; before the first emission
            // this code has set no provider on the getter.
            emojiViewModel.liveData.asFlow().collect {
                getter.emojiProvider = it
            }
        }
    }

}
