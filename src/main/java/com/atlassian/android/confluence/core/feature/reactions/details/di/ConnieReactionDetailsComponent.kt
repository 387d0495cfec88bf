/*
 * Dagger component for reaction details that installs ConnieReactionDetailModule and is scoped
 * with @ReactionDetailsScope. Its builder takes the container ARI, the content ARI and a qualified
 * coroutine scope as bound instances, and build() returns the general ReactionDetailsComponent
 * type.
 */
package com.atlassian.android.confluence.core.feature.reactions.details.di

import com.atlassian.mobilekit.ari.Ari
import dagger.BindsInstance
import dagger.Component
import kotlinx.coroutines.CoroutineScope

@ReactionDetailsScope
@Component(modules = [ConnieReactionDetailModule::class])
interface ConnieReactionDetailsComponent : ReactionDetailsComponent {
    @Component.Builder
    interface Builder {
        fun build(): ReactionDetailsComponent
        @BindsInstance
        fun containerAri(@ContainerAri containerAri: Ari): Builder
        @BindsInstance
        fun contentAri(@ContentAri contentAri: Ari): Builder
        @BindsInstance
        fun coroutineScope(@ReactionDetailsQualifier coroutineScope: CoroutineScope): Builder
    }
}
