/*
 * Models a page tree screen as a closed set of states: an initial state with no request, then
 * loading, a network response, a loaded tree or a full-screen error. Every state after the initial
 * one carries the request it belongs to, and Loaded also tracks an optional requested page and
 * whether a page move is saving.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.state

import com.atlassian.android.confluence.core.common.error.UserMessage
import com.atlassian.android.confluence.core.feature.tree.pagetree.MultilevelPageTreeFragment
import com.atlassian.android.confluence.core.feature.tree.pagetree.PageTreeDisplayList

sealed class MultilevelPageTreeState {
    /**
     * Nullable only so that Init can report no request; every other state overrides it with a
     * non-null value.
     */
    abstract val request: MultilevelPageTreeFragment.Companion.MultilevelPageTreeRequest?

    object Init : MultilevelPageTreeState() {
        override val request: MultilevelPageTreeFragment.Companion.MultilevelPageTreeRequest? = null
    }

    data class Loading(override val request: MultilevelPageTreeFragment.Companion.MultilevelPageTreeRequest) : MultilevelPageTreeState()

    data class SuccessfulNetworkResponse(
        override val request: MultilevelPageTreeFragment.Companion.MultilevelPageTreeRequest,
        val createPageAllowed: Boolean,
        val showExternalCollaboratorsBanner: Boolean = false
    ) : MultilevelPageTreeState()

    data class Loaded(
        override val request: MultilevelPageTreeFragment.Companion.MultilevelPageTreeRequest,
        val pageTreeDisplayList: PageTreeDisplayList,
        val createPageAllowed: Boolean?,
        val requestedPage: RequestedPage? = null,
        val movePageProgress: MovePageProgress = MovePageProgress.Idle,
        val showExternalCollaboratorsBanner: Boolean = false
    ) : MultilevelPageTreeState() {
        /**
         * Replaces the generated toString, so printing this state shows a fixed text instead of
         * every field.
         */
        override fun toString() = "Loaded(\u2588\u2588)"
    }

    data class FullScreenError(
        override val request: MultilevelPageTreeFragment.Companion.MultilevelPageTreeRequest,
        val userMessage: UserMessage
    ) : MultilevelPageTreeState()

    /**
     * Loaded starts at Idle unless given otherwise; Saving marks a page move in progress.
     */
    sealed class MovePageProgress {
        object Idle : MovePageProgress()
        object Saving : MovePageProgress()
    }
}
