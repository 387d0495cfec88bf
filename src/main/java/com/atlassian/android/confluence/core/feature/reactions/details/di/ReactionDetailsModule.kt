/*
 * Dagger module that combines the qualified container and content ARIs into one ReactionAri and
 * binds ReactionDetailsService to ReactionDetailRepository.
 */
package com.atlassian.android.confluence.core.feature.reactions.details.di

import com.atlassian.android.confluence.core.feature.reactions.details.ReactionDetailRepository
import com.atlassian.android.confluence.core.feature.reactions.details.ReactionDetailsService
import com.atlassian.mobilekit.ari.Ari
import com.atlassian.mobilekit.module.reactions.ReactionAri
import dagger.Module
import dagger.Provides

@Module
class ReactionDetailsModule {
    /**
     * Argument order matters: the container ARI goes first and the content ARI second.
     */
    @Provides
    fun provideReactionAri(@ContainerAri containerAri: Ari, @ContentAri contentAri: Ari): ReactionAri =
        ReactionAri(containerAri, contentAri)

    @Provides
    fun provideReactionDetailsService(impl: ReactionDetailRepository): ReactionDetailsService = impl
}
