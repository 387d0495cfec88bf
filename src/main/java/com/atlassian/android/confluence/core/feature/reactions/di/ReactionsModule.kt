/*
 * Dagger module that wires the reactions graph. It maps the mobilekit reaction interfaces, and the
 * local coroutine service, content client and page ARI interfaces, to their implementations. It
 * builds the ReactionViewModel from the bound service and emoji drawable provider. It also
 * registers the details dialog fragment in a Fragment multibinding map.
 */
package com.atlassian.android.confluence.core.feature.reactions.di

import androidx.fragment.app.Fragment
import com.atlassian.android.confluence.core.di.FragmentKey
import com.atlassian.android.confluence.core.di.ViewModelScoped
import com.atlassian.android.confluence.core.feature.reactions.ConnieReactionEmojiDrawableProvider
import com.atlassian.android.confluence.core.feature.reactions.ConnieReactionService
import com.atlassian.android.confluence.core.feature.reactions.CoroutineReactionService
import com.atlassian.android.confluence.core.feature.reactions.DefaultPageReactionAriProvider
import com.atlassian.android.confluence.core.feature.reactions.PageReactionAriProvider
import com.atlassian.android.confluence.core.feature.reactions.details.ConnieReactionDetailsDialogFragment
import com.atlassian.android.confluence.core.feature.reactions.network.ApolloReactionContentClient
import com.atlassian.android.confluence.core.feature.reactions.network.ReactionContentClient
import com.atlassian.mobilekit.module.reactions.ReactionEmojiDrawableProvider
import com.atlassian.mobilekit.module.reactions.ReactionService
import com.atlassian.mobilekit.module.reactions.ReactionViewModel
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Suppress("unused")
@Module
class ReactionsModule {

    @Provides
    fun provideReactionsService(
        impl: ConnieReactionService
    ): ReactionService = impl

    /**
     * One ReactionViewModel is created per view-model scope. It receives the ReactionService bound
     * above, so its calls go to ConnieReactionService, and maintainOrder is passed as true to the
     * mobilekit view model.
     */
    @ViewModelScoped
    @Provides
    fun provideViewModel(
        reactionService: ReactionService,
        reactionEmojiDrawableProvider: ReactionEmojiDrawableProvider
    ): ReactionViewModel {
        return ReactionViewModel(
            reactionService = reactionService,
            reactionEmojiDrawableProvider = reactionEmojiDrawableProvider,
            maintainOrder = true
        )
    }

    @Provides
    fun provideReactionsEmojiLoader(
        impl: ConnieReactionEmojiDrawableProvider
    ): ReactionEmojiDrawableProvider = impl

    /**
     * Adds the dialog fragment to a map of Fragment keyed by its class, so code that holds that
     * map can look it up by ConnieReactionDetailsDialogFragment::class.
     */
    @Provides
    @IntoMap
    @FragmentKey(ConnieReactionDetailsDialogFragment::class)
    fun provideConnieReactionDetailsFragment(
        impl: ConnieReactionDetailsDialogFragment
    ): Fragment = impl

    /**
     * ConnieReactionService is also bound as ReactionService above. Neither provider is scoped
     * here, so the two bindings give the same object only if the class itself is scoped.
     */
    @Provides
    fun provideCoroutineReactionService(
        impl: ConnieReactionService
    ): CoroutineReactionService = impl

    @Provides
    fun provideReactionContentClient(
        impl: ApolloReactionContentClient
    ): ReactionContentClient = impl

    @Provides
    fun providePageReactionAriProvider(
        impl: DefaultPageReactionAriProvider
    ): PageReactionAriProvider = impl

}
