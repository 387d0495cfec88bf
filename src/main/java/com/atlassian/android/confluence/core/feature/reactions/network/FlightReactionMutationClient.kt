/*
 * Sends save and delete reaction mutations through Apollo, each wrapped in a flight-control
 * mutation that also changes a local reaction store. Each call builds its GraphQL mutation from
 * the reaction ARI and passes flightBuilder a network lambda and callbacks. If the result holds an
 * exception, the callback undoes the store change and rethrows it. Both methods share one builder
 * and one store.
 */
package com.atlassian.android.confluence.core.feature.reactions.network

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await
import com.atlassian.android.confluence.core.feature.reactions.DeleteReactionMutation
import com.atlassian.android.confluence.core.feature.reactions.ReactionStore
import com.atlassian.android.confluence.core.feature.reactions.SaveReactionMutation
import com.atlassian.confluence.core.flightcontrol.FlightControl
import com.atlassian.confluence.core.flightcontrol.builder.exceptionOrNull
import com.atlassian.confluence.core.flightcontrol.builder.FlightBuilder
import com.atlassian.confluence.core.flightcontrol.builder.throwIfError
import com.atlassian.confluence.core.flightcontrol.toNetworkResponse
import com.atlassian.mobilekit.module.reactions.ReactionAri

class FlightReactionMutationClient(
    flightControl: FlightControl,
    private val apolloClient: ApolloClient,
    private val reactionStore: ReactionStore
) : ReactionMutationClient {

    /**
     * Built once from flightControl and reused by both save and remove.
     */
    private val flightBuilder: FlightBuilder<Unit, Unit> = flightControl.builder()

    override suspend fun save(reactionAri: ReactionAri, emojiId: String) {
        // The object ARI supplies the content id and type, and the container ARI supplies the
        // container id and type.
        val saveReactionMutation = SaveReactionMutation(
            contentId = reactionAri.objectAri.resourceId,
            contentType = reactionAri.objectAri.resourceType.toContentType(),
            containerId = reactionAri.containerAri.resourceId,
            containerType = reactionAri.containerAri.resourceType.toContainerType(),
            emojiId = emojiId
        )

        flightBuilder.mutation(
            { _ ->
                apolloClient.mutate(saveReactionMutation).await().toNetworkResponse()
            },
            { _, _, _ ->
                emptyList()
            },
            { _, _ -> },
            {
                // This is the only store write on this path; rollbackAdd below reverses it on
                // failure.
                reactionStore.addReaction(reactionAri, emojiId)
                emptyList()
            },
            { result ->
                // Undo the optimistic add and rethrow the failure
                result.exceptionOrNull()?.let {
                    // On success, exceptionOrNull yields null, so the elvis returns an empty list
                    // and nothing is rolled back.
                    reactionStore.rollbackAdd(reactionAri, emojiId)
                    throw it
                } ?: emptyList()
            }
        ).throwIfError()
    }

    override suspend fun remove(reactionAri: ReactionAri, emojiId: String) {
        val deleteReactionMutation = DeleteReactionMutation(
            contentId = reactionAri.objectAri.resourceId,
            contentType = reactionAri.objectAri.resourceType.toContentType(),
            containerId = reactionAri.containerAri.resourceId,
            containerType = reactionAri.containerAri.resourceType.toContainerType(),
            emojiId = emojiId
        )

        // Mirrors save with the delete mutation: the store step removes the reaction, and the
        // failure step restores it.
        flightBuilder.mutation(
            { _ ->
                apolloClient.mutate(deleteReactionMutation).await().toNetworkResponse()
            },
            { _, _, _ ->
                emptyList()
            },
            { _, _ -> },
            {
                reactionStore.removeReaction(reactionAri, emojiId)
                emptyList()
            },
            { result ->
                // Undo the optimistic removal and rethrow the failure
                result.exceptionOrNull()?.let {
                    // The store is restored before rethrowing, so a failed removal leaves the
                    // reaction as it was.
                    reactionStore.rollbackRemove(reactionAri, emojiId)
                    throw it
                } ?: emptyList()
            }
        ).throwIfError()
    }
}
