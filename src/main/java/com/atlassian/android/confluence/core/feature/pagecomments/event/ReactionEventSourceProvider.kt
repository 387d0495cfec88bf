/*
 * Streams whether the page like is reacted, read from the reaction store, as page-like events for
 * a Mobius loop. The checks run inside the flow builder, so they happen each time the flow is
 * collected, not when this provider is built.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.event

import com.atlassian.android.confluence.core.feature.reactions.PageReactionAriProvider
import com.atlassian.android.confluence.core.feature.reactions.ReactionStore
import com.atlassian.android.confluence.core.feature.reactions.di.EnableReactions
import com.atlassian.android.confluence.mobius.asEventSource
import com.spotify.mobius.EventSource
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class ReactionEventSourceProvider(
    private val pageReactionAriProvider: PageReactionAriProvider,
    private val reactionStore: ReactionStore,
    @EnableReactions private val enableReactions: Boolean
) {
    fun eventSource(): EventSource<PageCommentEvent> {
        return flow {
            // With reactions disabled, the flow completes without emitting, so no like events are
            // sent.
            if (!enableReactions) return@flow
            // A null ARI also ends the flow with no events.
            val pageReactionAri = pageReactionAriProvider.pageReactionAri() ?: return@flow
            // "1f44d" is the thumbs-up emoji, used as the page like
            emitAll(reactionStore.observeEmojiIsReacted(pageReactionAri, "1f44d"))
        }.map { isReacted ->
            PageLikeEvent.PageLikeUpdated(isReacted)
        }.asEventSource()
    }
}
