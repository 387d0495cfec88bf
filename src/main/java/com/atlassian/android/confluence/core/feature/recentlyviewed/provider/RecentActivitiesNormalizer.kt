/*
 * Turns fetched recently viewed page overviews into cache entities. For each entry it resolves the
 * user into a person entity, builds a page update and a space-name update from the overview, and
 * appends them in the order page, person, space. While looping it keeps the smallest last-seen
 * time seen. After the loop it appends one paging metadata entity that stores that time under the
 * key RecentlyViewedPagesObserver reads.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.provider

import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.internal.site.resolveSiteUrlPath
import com.atlassian.android.confluence.core.feature.recentlyviewed.model.RecentsPageOverview
import com.atlassian.android.confluence.core.fragment.PageOverview
import com.atlassian.android.confluence.shared.data.room.PagingMetadataEntity
import com.atlassian.android.confluence.shared.data.room.PersonEntity
import com.atlassian.android.confluence.shared.data.room.update.RecentlyViewedPageUpdate
import com.atlassian.android.confluence.shared.data.room.update.SpaceNameUpdate
import com.atlassian.android.confluence.shared.fragment.normalizer.normalize
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable
import com.atlassian.confluence.core.flightcontrol.normalizer.ResponseNormalizer

import kotlin.math.min

class RecentActivitiesNormalizer(
    private val userFieldsResolver: PageOverviewUserFieldsResolver,
    private val site: Site
) : ResponseNormalizer<List<RecentsPageOverview>> {

    override suspend fun normalize(
        response: List<RecentsPageOverview>,
        parentInfo: String,
        index: Int
    ): List<Normalizable> {
        var normalisedData = listOf<Normalizable>()
        // Starting at Long.MAX_VALUE lets the first min take the first entry's time; an empty
        // response leaves the cursor at Long.MAX_VALUE.
        var oldestDate = Long.MAX_VALUE

        for (recentsPageOverview in response) {
            val pageOverview = recentsPageOverview.pageOverview
            val personEntity = userFieldsResolver
                .resolve(pageOverview)
                .normalize { url -> site.resolveSiteUrlPath(url) }
            val (recentlyViewedPageUpdate, spaceNameUpdate) = pageOverview
                .normalize(recentsPageOverview.timestamp.orEmpty(), personEntity)

            // For entries at 5000 and 3000 ms the cursor ends at 3000. An unparseable timestamp
            // yields the epoch, which drives the cursor to 0.
            oldestDate = min(oldestDate, recentlyViewedPageUpdate.lastSeen.millis)

            // Each pass builds a new list, so earlier entries keep their position ahead of later
            // ones.
            normalisedData = normalisedData +
                recentlyViewedPageUpdate +
                personEntity +
                spaceNameUpdate
        }

        return normalisedData + oldestDateMetadata(oldestDate)
    }

    // Stores the oldest last-seen time as the paging cursor for the recently viewed list
    private fun oldestDateMetadata(oldestDate: Long): PagingMetadataEntity {
        return PagingMetadataEntity("recentlyViewPages_oldestDate", false, oldestDate.toString())
    }

    /**
     * The space id and name, page id, type, collabService and the person id are asserted non-null,
     * so a missing one throws and fails the whole normalize call.
     */
    private fun PageOverview.normalize(timestamp: String, currentuser: PersonEntity?): Pair<RecentlyViewedPageUpdate, SpaceNameUpdate> {
        val spaceNameUpdate =
            SpaceNameUpdate(id = space!!.id!!.toLong(), name = space!!.name!!)
        // spaceId is copied from the space update so both rows refer to the same space.
        return RecentlyViewedPageUpdate(
            id = id!!.toLong(),
            title = title.orEmpty(),
            authorId = currentuser?.id!!,
            contentType = type!!,
            lastSeen = getProtectedLastSeenInstant(timestamp),
            spaceId = spaceNameUpdate.id,
            contentStatus = status.orEmpty(),
            contentLastContributedStatus = metadata.currentuser?.lastcontributed?.status.orEmpty(),
            collabService = metadata.frontend?.collabService!!
        ) to spaceNameUpdate
    }
}
