/*
 * Declares the reactions entry points a component must offer: the reaction service and a builder
 * for the reaction details subcomponent.
 */
package com.atlassian.android.confluence.core.feature.reactions.di

import com.atlassian.android.confluence.core.feature.reactions.details.di.ConnieReactionDetailsComponent
import com.atlassian.mobilekit.module.reactions.ReactionService

interface ReactionsComponent {

    fun reactionService(): ReactionService
    fun detailsComponentBuilder(): ConnieReactionDetailsComponent.Builder
}
