/*
 * Applies a restriction change to the page behind a draft, then mirrors the new visibility
 * locally. The remote mutation runs first, then the metadata update is awaited, then the Room
 * cache upserter is called. All three run in sequence in one suspend function, so an exception
 * from an earlier step stops the later local writes.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions.provider

import com.apollographql.apollo.api.Error
import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.common.internal.model.content.draft.PageRestrictions
import com.atlassian.android.confluence.core.common.internal.model.content.draft.hasRestrictions
import com.atlassian.android.confluence.core.feature.pagerestrictions.network.PageRestrictionsClient
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageMetadataProvider
import com.atlassian.android.confluence.shared.data.room.dao.UpserterCacheUpdater
import com.atlassian.android.confluence.shared.data.room.update.PageRestrictionsUpdate
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.provider.model.PageMetadata
import kotlinx.coroutines.rx2.await

class DefaultPageRestrictionsProvider(
    private val pageRestrictionsClient: PageRestrictionsClient,
    private val pageMetadataProvider: PageMetadataProvider,
    private val upserter: UpserterCacheUpdater
) : PageRestrictionsProvider {
    override suspend fun update(draftPage: DraftPage, pageRestrictions: PageRestrictions) {
        // The returned mutation data is not used here; only completion matters before the local
        // updates start.
        pageRestrictionsClient.updatePageRestrictions(draftPage.remotePageId.toString(), pageRestrictions)
        // A page counts as public only when hasRestrictions() is false for the new restrictions.
        // The rx2 await suspends until the metadata update's Rx result completes.
        pageMetadataProvider.updatePageMetadata(
            PageMetadata(
                id = draftPage.remotePageId,
                isPublic = !pageRestrictions.hasRestrictions()
            )
        ).await()

        // The cache gets the same isPublic value as the metadata, as a single row keyed by the
        // page id with the content type's enum name, and an empty error list.
        upserter.updateCache(
            listOf(
                PageRestrictionsUpdate(
                    id = draftPage.remotePageId,
                    contentType = draftPage.contentType.name,
                    isPublic = !pageRestrictions.hasRestrictions()
                )
            ),
            emptyList<Error>()
        )
    }
}
