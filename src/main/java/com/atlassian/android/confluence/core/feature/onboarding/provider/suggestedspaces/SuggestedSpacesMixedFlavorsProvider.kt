/*
 * Fetches suggested spaces through the mixed-flavors client and maps each non-null node to a
 * SuggestedSpace, ranked by its position in the response. Unlike the single-flavor provider, the
 * DescriptionInfo passed to descriptionChooser carries every metric: watcher, commenter, current
 * page and seven-day update counts, plus recent watcher and commenter names. The icon path is
 * resolved against the site, and a missing space list or node list yields an empty set.
 */
package com.atlassian.android.confluence.core.feature.onboarding.provider.suggestedspaces

import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.internal.site.resolveSiteUrlPath
import com.atlassian.android.confluence.core.feature.onboarding.SuggestedSpacesMixedFlavorsQuery
import com.atlassian.android.confluence.core.feature.onboarding.network.SuggestedSpacesMixedFlavorsClient
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.description.DescriptionChooser
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.description.DescriptionInfo
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.Description
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpace

class SuggestedSpacesMixedFlavorsProvider(
    private val suggestedSpacesClient: SuggestedSpacesMixedFlavorsClient,
    private val site: Site,
    @MixedFlavors
    internal val descriptionChooser: DescriptionChooser
) : SuggestedSpacesProvider {

    /**
     * descriptionChooser is called once per surviving node in response order. Index skips dropped
     * nulls, so [A, null, B] ranks B as 1.
     */
    override suspend fun getSuggestedSpaces(): Set<SuggestedSpace> =
        suggestedSpacesClient.getSuggestedSpaces().suggestedSpaces
            ?.nodes
            ?.filterNotNull()
            ?.mapIndexed { index, node ->
                node.toModel(
                    index,
                    descriptionResolver = { descriptionChooser.nextDescriptionFor(it.toInfo()) },
                    urlResolver = { site.resolveSiteUrlPath(it) }
                )
            }
            ?.toSet()
            ?: emptySet()
}

private fun SuggestedSpacesMixedFlavorsQuery.Node.toInfo(): DescriptionInfo =
    DescriptionInfo(
        spaceName = this.name,
        totalWatchers = this.metadata.totalWatchers,
        totalCommenters = this.metadata.totalCommenters,
        totalCurrentPages = this.metadata.totalCurrentPages,
        totalPageUpdatesSinceLast7Days = this.metadata.totalPageUpdatesSinceLast7Days,
        recentWatchers = this.metadata.recentWatchers?.nodes?.map { it?.displayName },
        recentCommenters = this.metadata.recentCommenters?.nodes?.map { it?.displayName }
    )

/**
 * A null key or name becomes an empty string. A missing icon passes a null path to urlResolver,
 * which must still return a String.
 */
private fun SuggestedSpacesMixedFlavorsQuery.Node.toModel(
    index: Int,
    descriptionResolver: (SuggestedSpacesMixedFlavorsQuery.Node) -> Description,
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
