/*
 * Variant of the reaction-details sheet that builds its component from an injected
 * ConnieReactionDetailsComponent.Builder instead of the Dagger-generated default, and offers
 * buildArgs to assemble its arguments.
 */
package com.atlassian.android.confluence.core.feature.reactions.details

import android.os.Bundle

import com.atlassian.android.confluence.core.feature.reactions.details.di.ConnieReactionDetailsComponent
import com.atlassian.android.confluence.core.feature.reactions.details.di.ReactionDetailsComponent
import com.atlassian.mobilekit.ari.Ari

import kotlinx.coroutines.CoroutineScope

/**
 * It has no no-argument constructor, so it must be created through a fragment factory that
 * supplies the builder.
 */
class ConnieReactionDetailsDialogFragment(
    private val componentBuilder: ConnieReactionDetailsComponent.Builder
) : BaseReactionDetailsDialogFragment() {

    override fun makeComponent(
        contentAri: Ari,
        containerAri: Ari,
        viewModelScope: CoroutineScope
    ): ReactionDetailsComponent {
        return componentBuilder
            .contentAri(contentAri)
            .containerAri(containerAri)
            .coroutineScope(viewModelScope)
            .build()
    }

    companion object {
        /**
         * The keys match what the base class reads in onCreate and onCreateView, so a Bundle built
         * here passes its required-argument checks.
         */
        fun buildArgs(contentAri: Ari, containerAri: Ari, selectedEmoji: String): Bundle {
            return Bundle().apply {
                putParcelable(ARG_CONTENT_ARI, contentAri)
                putParcelable(ARG_CONTAINER_ARI, containerAri)
                putString(SELECTED_EMOJI, selectedEmoji)
            }
        }
    }
}
