/*
 * Loads who reacted with one emoji on a piece of content, plus that emoji's metadata, and combines
 * them into one ReactionFetchResult. fetch builds a ReactedUsersQuery from the object and
 * container ARIs in reactionAri, then runs the GraphQL query and the emoji lookup concurrently.
 * executeApolloQuery checks the response and maps its users to ReactionUser values. fetch turns
 * IO, Apollo network and GraphQL data failures into an Error result.
 */
package com.atlassian.android.confluence.core.feature.reactions.details.network

import androidx.annotation.VisibleForTesting
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.exception.ApolloNetworkException
import com.atlassian.android.confluence.core.common.exception.GraphqlDataException
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.internal.site.resolveSiteUrlPath
import com.atlassian.android.confluence.core.common.media.SiteEmojiLoader
import com.atlassian.android.confluence.core.external.graphql.failOnUnAuthorizedError
import com.atlassian.android.confluence.core.feature.reactions.ReactedUsersQuery
import com.atlassian.android.confluence.core.feature.reactions.details.ReactionDetails
import com.atlassian.android.confluence.core.feature.reactions.details.ReactionFetchResult
import com.atlassian.android.confluence.core.feature.reactions.details.ReactionUser
import com.atlassian.android.confluence.core.feature.reactions.network.toContainerType
import com.atlassian.android.confluence.core.feature.reactions.network.toContentType
import com.atlassian.mobilekit.module.reactions.ReactionAri
import java.io.IOException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class ApolloReactionDetailClient(
    private val reactionAri: ReactionAri,
    private val apolloClient: ApolloClient,
    private val siteEmojiLoader: SiteEmojiLoader,
    private val site: Site
) : ReactionDetailClient {

    override suspend fun fetch(emojiId: String): ReactionFetchResult {
        val containerAri = reactionAri.containerAri
        val objectAri = reactionAri.objectAri

        // Arguments are positional: the object's id and content type come first, then the
        // container's id and container type, then the emoji id.
        val query = ReactedUsersQuery(
            objectAri.resourceId,
            objectAri.resourceType.toContentType(),
            containerAri.resourceId,
            containerAri.resourceType.toContainerType(),
            emojiId
        )
        // Only these three exception types become an Error result, and any other exception reaches
        // the caller. coroutineScope rethrows a failure from either async task after cancelling
        // the other.
        return try {
            coroutineScope {
                val asyncApolloQuery = async { executeApolloQuery(query) }
                val asyncEmoji = async { siteEmojiLoader.loadEmoji(emojiId) }
                // We want to request for both apollo query and emoji image at the same time so we
                // use coroutineScope
                val users = asyncApolloQuery.await()
                // Users are awaited first, so a query failure is reported ahead of a missing
                // emoji. A null emoji yields EmojiNotFound, and the users already fetched are
                // dropped.
                val emoji = asyncEmoji.await() ?: return@coroutineScope ReactionFetchResult.EmojiNotFound

                ReactionFetchResult.Data(ReactionDetails(emojiId, emoji.shortName, users))
            }
        } catch (exception: IOException) {
            ReactionFetchResult.Error(exception)
        } catch (exception: ApolloNetworkException) {
            ReactionFetchResult.Error(exception)
        } catch (exception: GraphqlDataException) {
            ReactionFetchResult.Error(exception)
        }
    }

    @VisibleForTesting
    internal suspend fun executeApolloQuery(query: ReactedUsersQuery): List<ReactionUser> {
        // The response passes through failOnUnAuthorizedError before its data is inspected.
        val response = apolloClient.query(query).await().failOnUnAuthorizedError()
        val data = response.data
        if (data == null) {
            // The message carries the operation's name and id, and the GraphQL errors, or an empty
            // list, are attached. fetch reports this as an Error result.
            throw GraphqlDataException("graphQL: data from API is null or contains errors, Operation: ${response.operation.name().name()}, Id: ${response.operation.operationId()}", response.errors ?: emptyList())
        }
        response.errors ?: emptyList()
        return data.reactedUsers.users
            // the generated model types the users as nullable
            .filterNotNull()
            .map {
                // displayName and accountId are asserted non-null, and a missing profile picture
                // passes a null path to resolveSiteUrlPath.
                ReactionUser(
                    it.displayName!!,
                    site.resolveSiteUrlPath(it.profilePicture?.path),
                    it.accountId!!
                )
            }
    }
}
