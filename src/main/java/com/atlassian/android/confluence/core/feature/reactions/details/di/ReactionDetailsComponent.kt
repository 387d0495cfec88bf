/*
 * Describes the reaction details dependency graph from the caller's side: what a built component
 * exposes, namely a qualified FragmentFactory and the analytics helper, and what a builder accepts
 * before build(). The ARIs, coroutine scope and exception handler arrive through qualified
 * setters. Loaders, trackers, store and client are passed in as ready instances.
 * ConnieReactionDetailsComponent extends this interface, so callers can depend on this type alone.
 */
package com.atlassian.android.confluence.core.feature.reactions.details.di

import androidx.fragment.app.FragmentFactory
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.media.SiteEmojiLoader
import com.atlassian.android.confluence.core.common.ui.profile.ProfileCardLoader
import com.atlassian.android.confluence.core.experience.ExperienceTracker
import com.atlassian.android.confluence.core.feature.reactions.ReactionDetailsAnalytics
import com.atlassian.android.confluence.core.feature.reactions.details.network.ReactionDetailClient
import com.atlassian.android.confluence.core.feature.reactions.details.store.ReactionDetailStore
import com.atlassian.mobilekit.ari.Ari
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

/**
 * Set [coroutineExceptionHandler] in the [Builder] for handling exceptions thrown in coroutine contexts.
 */
@ReactionDetailsScope
interface ReactionDetailsComponent {
    /**
     * The qualifier matches the provider in ReactionDetailsFragmentModule, so it selects that
     * DIFragmentFactory over any unqualified FragmentFactory.
     */
    @ReactionDetailsQualifier
    fun reactionsDetailsFragmentFactory(): FragmentFactory
    val reactionDetailAnalytics: ReactionDetailsAnalytics

    /**
     * Each setter returns the Builder, so calls can be chained before build().
     */
    interface Builder {
        fun build(): ReactionDetailsComponent
        fun containerAri(@ContainerAri containerAri: Ari): Builder
        fun contentAri(@ContentAri contentAri: Ari): Builder
        fun coroutineExceptionHandler(@ReactionDetailsQualifier coroutineExceptionHandler: CoroutineExceptionHandler): Builder
        fun coroutineScope(@ReactionDetailsQualifier coroutineScope: CoroutineScope): Builder
        fun profileCardLoaderDelegate(profileCardLoader: ProfileCardLoader): Builder
        fun connieUserTracker(connieUserTracker: ConnieUserTracker): Builder
        fun reactionDetailStore(reactionDetailStore: SiteEmojiLoader): Builder
        fun reactionDetailStore(reactionDetailStore: ReactionDetailStore): Builder
        fun reactionDetailClient(reactionDetailClient: ReactionDetailClient): Builder
        fun experienceTracker(experienceTracker: ExperienceTracker): Builder
    }
}
