/*
 * Fetches suggested spaces through the single-flavor client and turns each non-null node into a
 * SuggestedSpace, ranked by its position in the response. For each node, descriptionChooser
 * receives a DescriptionInfo that holds only the space name, the current page count and the recent
 * commenter names, and it is called once per node in list order. The icon path is resolved against
 * the site. A missing space list or node list yields an empty set.
 */
package com.atlassian.android.confluence.core.feature.onboarding.provider.suggestedspaces

import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.internal.site.resolveSiteUrlPath
import com.atlassian.android.confluence.core.feature.onboarding.SuggestedSpacesSingleFlavorQuery
import com.atlassian.android.confluence.core.feature.onboarding.network.SuggestedSpacesSingleFlavorClient
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.description.DescriptionChooser
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.description.DescriptionInfo
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.Description
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpace

class SingleFlavorSuggestedSpacesProvider(
    private val suggestedSpacesClient: SuggestedSpacesSingleFlavorClient,
    private val site: Site,
    @SingleFlavor
    internal val descriptionChooser: DescriptionChooser
) : SuggestedSpacesProvider {

    /**
     * Relevance is counted after nulls are dropped, so nodes [A, null, B] give A relevance 0 and B
     * relevance 1, and toSet keeps that order.
     */
    override suspend fun getSuggestedSpaces(): Set<SuggestedSpace> =
        suggestedSpacesClient.getSuggestedSpaces().suggestedSpaces
            ?.nodes
            ?.filterNotNull()
            ?.mapIndexed { index, node ->
                node.toModel(
                    index,
                    descriptionResolver = {
                        descriptionChooser.nextDescriptionFor(it.toInfo())
                    },
                    urlResolver = {
                        site.resolveSiteUrlPath(it)
                    }
                )
            }
            ?.toSet()
            ?: emptySet()
}

/**
 * Metrics the single-flavor query does not supply stay null. A null commenter entry becomes a null
 * name, so the list keeps its length.
 */
private fun SuggestedSpacesSingleFlavorQuery.Node.toInfo(): DescriptionInfo =
    DescriptionInfo(
        spaceName = name,
        totalWatchers = null,
        totalCommenters = null,
        totalCurrentPages = metadata.totalCurrentPages,
        totalPageUpdatesSinceLast7Days = null,
        recentWatchers = null,
        recentCommenters = metadata.recentCommenters?.nodes?.map { it?.displayName }
    )

private fun SuggestedSpacesSingleFlavorQuery.Node.toModel(
    index: Int,
    descriptionResolver: (SuggestedSpacesSingleFlavorQuery.Node) -> Description,
    urlResolver: (String?) -> String
) = SuggestedSpace(
    spaceKey = key.orEmpty(),
    spaceName = name.orEmpty(),
    description = descriptionResolver(this),
    fav = currentUser.isFavourited,
    watching = currentUser.isWatched,
    icon = urlResolver(icon?.path),
    relevance = index
)
