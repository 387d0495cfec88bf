/*
 * Flattens a recently viewed search response into database update entities. For each non-null node
 * it resolves the user and builds a page update and a space name update, then emits them with the
 * person entity. It also tracks the earliest last-seen time across all nodes and appends one
 * paging metadata row that stores it as the end cursor.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.provider

import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.internal.site.resolveSiteUrlPath
import com.atlassian.android.confluence.core.feature.RecentlyViewedQuery
import com.atlassian.android.confluence.core.fragment.PageOverview
import com.atlassian.android.confluence.shared.data.room.PagingMetadataEntity
import com.atlassian.android.confluence.shared.data.room.PersonEntity
import com.atlassian.android.confluence.shared.data.room.update.RecentlyViewedPageUpdate
import com.atlassian.android.confluence.shared.data.room.update.SpaceNameUpdate
import com.atlassian.android.confluence.shared.fragment.normalizer.normalize as normalizeUserFields
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.provider.model.getKnownUser
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable
import com.atlassian.confluence.core.flightcontrol.normalizer.ResponseNormalizer

import org.joda.time.Instant

class RecentlyViewedPagesNormalizer(private val site: Site) : ResponseNormalizer<RecentlyViewedQuery.Data> {

    override suspend fun normalize(
        response: RecentlyViewedQuery.Data,
        parentInfo: String,
        index: Int
    ): List<Normalizable> {
        // Stays Long.MAX_VALUE when there are no nodes, so the metadata cursor is then
        // "9223372036854775807".
        var lowestDate: Long = Long.MAX_VALUE
        // If search or nodes is null, the !! operator throws a NullPointerException.
        return response.search!!.nodes!!.filterNotNull().flatMap { node ->
            val personEntity = getKnownUser(node).normalizeUserFields(site::resolveSiteUrlPath)
            normalize(node.content!!.fragments.pageOverview, personEntity)
                    .let { (scoreUpdate, spaceUpdate) ->
                        lowestDate = lowestDate.coerceAtMost(scoreUpdate.lastSeen.millis)
                        // Each node yields three entities in this order: page update, person,
                        // space name.
                        listOf(scoreUpdate, personEntity, spaceUpdate)
                    }
        } + listOf(oldestDateMetadata(lowestDate))
    }

    private fun oldestDateMetadata(oldestDate: Long) =
            PagingMetadataEntity(
                id = "recentlyViewPages_oldestDate",
                isLast = false,
                endCursor = oldestDate.toString()
            )

    private fun normalize(
        pageOverview: PageOverview,
        resolvedCreatedBy: PersonEntity?
    ): Pair<RecentlyViewedPageUpdate, SpaceNameUpdate> {
        // The space id is parsed to Long, and a missing space, id or name throws.
        val spaceNameUpdate = with(pageOverview.space!!) {
            SpaceNameUpdate(id = id!!.toLong(), name = name!!)
        }
        return with(pageOverview) {
            Pair(
                RecentlyViewedPageUpdate(
                    id = id!!.toLong(),
                    title = title ?: "",
                    authorId = resolvedCreatedBy?.id!!,
                    contentType = type!!,
                    lastSeen = Instant(metadata.currentuser?.viewed?.lastSeen),
                    spaceId = spaceNameUpdate.id,
                    contentStatus = status ?: "",
                    contentLastContributedStatus = metadata.currentuser?.lastcontributed?.status ?: "",
                    collabService = metadata.frontend?.collabService!!
                ),
                spaceNameUpdate
            )
        }
    }
}
