/*
 * Dagger module that binds the account-level reactions interfaces to their implementations. Each
 * provider returns the injected implementation unchanged under its interface type. Two providers
 * are marked AccountScope, so consumers of those interfaces share one instance within the account
 * component. The other two carry no scope here, so any sharing depends on how their
 * implementations are bound.
 */
package com.atlassian.android.confluence.core.feature.reactions.di

import com.atlassian.android.confluence.core.di.authenticated.AccountScope
import com.atlassian.android.confluence.core.feature.reactions.ConnieQuickReactionsProvider
import com.atlassian.android.confluence.core.feature.reactions.DefaultReactionAriProvider
import com.atlassian.android.confluence.core.feature.reactions.ReactionAriProvider
import com.atlassian.android.confluence.core.feature.reactions.ReactionStore
import com.atlassian.android.confluence.core.feature.reactions.RoomReactionStore
import com.atlassian.android.confluence.core.feature.reactions.network.FlightReactionMutationClient
import com.atlassian.android.confluence.core.feature.reactions.network.ReactionMutationClient
import com.atlassian.mobilekit.module.reactions.QuickReactionsProvider
import dagger.Module
import dagger.Provides

@Module
class ReactionsAccountModule {

    /**
     * Marked AccountScope, so everything in one account component that asks for
     * QuickReactionsProvider gets the same instance.
     */
    @AccountScope
    @Provides
    fun provideQuickReactionProvider(
        impl: ConnieQuickReactionsProvider
    ): QuickReactionsProvider = impl

    @Provides
    fun provideReactionAriProvider(
        impl: DefaultReactionAriProvider
    ): ReactionAriProvider = impl

    @Provides
    fun provideReactionMutationClient(
        impl: FlightReactionMutationClient
    ): ReactionMutationClient = impl

    /**
     * Marked AccountScope, so consumers of ReactionStore within one account component share a
     * single store instance.
     */
    @AccountScope
    @Provides
    fun provideReactionStore(
        impl: RoomReactionStore
    ): ReactionStore = impl

}
