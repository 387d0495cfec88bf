/*
 * Dagger module that binds the reaction detail store and client interfaces to their concrete
 * classes, and builds a coroutine exception handler from the app's ErrorDispatcher. None of its
 * provider methods carries a scope annotation.
 */
package com.atlassian.android.confluence.core.feature.reactions.details.di

import com.atlassian.android.confluence.core.common.arch.coroutine.toExceptionHandler
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.feature.reactions.details.network.ApolloReactionDetailClient
import com.atlassian.android.confluence.core.feature.reactions.details.network.ReactionDetailClient
import com.atlassian.android.confluence.core.feature.reactions.details.store.ConnieReactionDetailStore
import com.atlassian.android.confluence.core.feature.reactions.details.store.ReactionDetailStore
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineExceptionHandler

@Module
class ConnieReactionDetailModule {
    @Provides @ReactionDetailsQualifier fun provideExceptionHandler(errorDispatcher: ErrorDispatcher): CoroutineExceptionHandler =
        errorDispatcher.toExceptionHandler()

    @Provides
    fun provideReactionStore(impl: ConnieReactionDetailStore): ReactionDetailStore =
        impl

    @Provides
    fun provideReactionClient(impl: ApolloReactionDetailClient): ReactionDetailClient = impl
}
