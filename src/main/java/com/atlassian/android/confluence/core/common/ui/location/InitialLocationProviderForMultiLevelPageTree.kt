/*
 * Works out where the multi-level page tree opens for a draft. It loads the draft's create-page
 * record on the IO dispatcher and maps it to a LocationResult.
 */
package com.atlassian.android.confluence.core.common.ui.location

import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.feature.tree.di.InitialLocationProvider
import com.atlassian.android.confluence.core.feature.tree.di.InitialLocationProvider.LocationResult
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

internal class InitialLocationProviderForMultiLevelPageTree(
    private val draftKey: String,
    private val draftProvider: DraftProvider,
    @param:Io private val ioDispatcher: CoroutineDispatcher
) : InitialLocationProvider {

    override suspend fun initialLocation(): LocationResult = withContext(ioDispatcher) {
        val createPage = draftProvider.getDraftCreatePage(draftKey).await()

        // An unpublished page has no remote page of its own, so the tree opens at its parent, then
        // at the space home page, and otherwise reports InvalidLocation.
        if (createPage.isForUnpublishedPage) {
            val metadata = createPage.draftMetadata!!

            val parentId = metadata.parentId
            val homePageId = metadata.spaceHomepageId

            when {
                parentId != null -> LocationResult.Page(parentId, metadata.space!!.key)
                homePageId != null -> LocationResult.Page(homePageId, metadata.space!!.key)

                else -> LocationResult.InvalidLocation
            }
        } else {
            // A published page opens at its own remote id; a null draftMetadata or space throws
            // here.
            LocationResult.Page(createPage.remotePageId, createPage.draftMetadata!!.space!!.key)
        }
    }
}
