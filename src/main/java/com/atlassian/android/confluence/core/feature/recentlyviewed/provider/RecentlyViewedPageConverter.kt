/*
 * Maps cached page-with-space rows to recently viewed list models. Each row is converted inside a
 * projection block, where title, author name, space name and last-seen are marked required and the
 * author picture URL gets a default. flattenProjection then combines the per-row results into one
 * result for the whole list. Stored status and type strings are decoded into enums, and the
 * lozenge shown depends on the site's collab-edit setting.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.provider

import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.core.common.internal.model.content.CollabServiceType
import com.atlassian.android.confluence.core.common.internal.model.content.ContentLastContributedStatus
import com.atlassian.android.confluence.core.common.internal.model.content.ContentStatus
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.feature.recentlyviewed.data.models.RecentlyViewedPageMetadata
import com.atlassian.android.confluence.core.feature.recentlyviewed.view.RecentlyViewedLozengeType
import com.atlassian.android.confluence.shared.data.room.compound.PageWithSpace
import com.atlassian.confluence.core.flightcontrol.CacheToModelConverter
import com.atlassian.confluence.core.flightcontrol.ProjectionResult
import com.atlassian.confluence.core.flightcontrol.flattenProjection
import com.atlassian.confluence.core.flightcontrol.projection

import org.joda.time.Instant

class RecentlyViewedPageConverter(val siteConfig: SiteConfig) :
        CacheToModelConverter<List<PageWithSpace>, List<RecentlyViewedPageMetadata>> {

    override suspend fun convert(cacheData: List<PageWithSpace>): ProjectionResult<List<RecentlyViewedPageMetadata>> {
        return cacheData.map { toModel(it) }.flattenProjection()
    }

    private fun toModel(data: PageWithSpace): ProjectionResult<RecentlyViewedPageMetadata> {
        return projection {
            // Unrecognised stored values become UNKNOWN instead of failing the row; collabService
            // has no such fallback and keeps whatever CollabServiceType.from returns.
            val contentStatus = ContentStatus.fromValue(data.page.contentStatus) ?: ContentStatus.UNKNOWN
            val contentType = ContentType.from(data.page.contentType) ?: ContentType.UNKNOWN
            val contentLastContributedStatus = ContentLastContributedStatus.from(data.page.contentLastContributedStatus) ?: ContentLastContributedStatus.UNKNOWN
            val collabService = CollabServiceType.from(data.page.collabService)

            RecentlyViewedPageMetadata(
                id = data.page.id,
                title = data.page.title.required(data.page),
                authorName = data.author?.name.required(data.page),
                authorPicUrl = data.author?.picUrl.withDefault("", data.page),
                spaceName = data.space?.name.required(data.page),
                lastSeen = Instant(data.page.lastSeen.required(data.page)),
                contentStatus = contentStatus,
                contentType = contentType,
                contentLastContributedStatus = contentLastContributedStatus,
                lozengeType = lozengeType(contentStatus, contentLastContributedStatus),
                collabService = collabService
            )
        }
    }

    /**
     * With collab editing off the lozenge is UNKNOWN whatever the two statuses are; with it on,
     * RecentlyViewedLozengeType.resolve picks it from both.
     */
    private fun lozengeType(
        contentStatus: ContentStatus,
        contentLastContributedStatus: ContentLastContributedStatus
    ): RecentlyViewedLozengeType = if (siteConfig.collabEdit) {
        RecentlyViewedLozengeType.resolve(contentStatus, contentLastContributedStatus)
    } else {
        RecentlyViewedLozengeType.UNKNOWN
    }
}
