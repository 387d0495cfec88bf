/*
 * Fetches suggested spaces from the client's Rx source and converts the query data into
 * SuggestedSpace values that have no description. The provider suspends until the chain yields its
 * result and resolves icon paths against the injected site. The extension function does the
 * mapping and ranks each space by its position in the list.
 */
package com.atlassian.android.confluence.core.feature.onboarding.provider.suggestedspaces

import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.internal.site.resolveSiteUrlPath
import com.atlassian.android.confluence.core.feature.onboarding.SuggestedSpacesQuery
import com.atlassian.android.confluence.core.feature.onboarding.network.SuggestedSpacesClient
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.Description
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpace
import kotlinx.coroutines.rx2.await

class NoFlavorSuggestedSpacesProvider(
    private val suggestedSpacesClient: SuggestedSpacesClient,
    private val site: Site
) : SuggestedSpacesProvider {

    override suspend fun getSuggestedSpaces(): Set<SuggestedSpace> {
        // The mapping runs inside the Rx chain, and await suspends the coroutine until that chain
        // produces its result.
        return suggestedSpacesClient.getSuggestedSpaces()
            .map { it.toSuggestedSpaces(site::resolveSiteUrlPath) }
            .await()
    }
}

/**
 * Maps the query's space nodes to suggested spaces, or an empty set if there are none.
 */
internal fun SuggestedSpacesQuery.Data.toSuggestedSpaces(
    urlResolver: (String?) -> String
): Set<SuggestedSpace> {
    // Null nodes are dropped before indexing, so relevance counts only the kept nodes: for [A,
    // null, B], A gets 0 and B gets 1. A missing key or name becomes an empty string, and a null
    // container or node list yields an empty set.
    return suggestedSpaces?.nodes?.let { nodeList ->
        nodeList.filterNotNull()
            .mapIndexed { index, n ->
                SuggestedSpace(
                    spaceKey = n.key ?: "",
                    spaceName = n.name ?: "",
                    description = Description.NoDescription,
                    fav = n.currentUser.isFavourited,
                    watching = n.currentUser.isWatched,
                    icon = urlResolver.invoke(n.icon?.path),
                    relevance = index
                )
            }
            .toSet()
    } ?: setOf()
}
