/*
 * Handles the user picking a new parent in the page tree for an existing page, with all work on
 * the IO dispatcher. A target whose cached ancestors include the page is rejected. Otherwise the
 * page is loaded from the local store and moved remotely through the move provider. On success,
 * local data is updated: metadata when the space changed, and only the parent link when it did
 * not.
 */
package com.atlassian.android.confluence.core.common.ui.location

import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.core.feature.pagetree.provider.TreeProvider
import com.atlassian.android.confluence.core.feature.spaces.data.model.TreeSpace
import com.atlassian.android.confluence.core.feature.tree.di.LocationSelectionHandler
import com.atlassian.android.confluence.core.feature.tree.di.LocationSelectionHandler.LocationSelectionResult
import com.atlassian.android.confluence.core.feature.tree.network.MovePageResult
import com.atlassian.android.confluence.core.feature.tree.page.MovePageProvider
import com.atlassian.android.confluence.core.feature.tree.page.MoveRequest
import com.atlassian.android.confluence.core.feature.viewpage.metadata.provider.MetadataProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

internal class PageLocationSelectionHandler(
    private val pageRemoteId: Long,
    private val treeProvider: TreeProvider,
    private val movePageProvider: MovePageProvider,
    @param:Io private val ioDispatcher: CoroutineDispatcher,
    private val metadataProvider: MetadataProvider
) : LocationSelectionHandler {

    override suspend fun onLocationSelected(
        treePage: TreePage,
        treeSpace: TreeSpace
    ): LocationSelectionResult = withContext(ioDispatcher) {
        // Example: moving page 5 under page 9, whose ancestors are 1 and 5, gives InvalidLocation
        // without any network call.
        val currentAncestorHierarchy = treeProvider.getAncestorsFromCache(treePage.id).await()

        // A page can't be moved below one of its own descendants
        return@withContext if (currentAncestorHierarchy.any { it.id == pageRemoteId }) {
            LocationSelectionResult.InvalidLocation
        } else {
            movePageRemoteAndLocally(pageRemoteId, treePage, treeSpace)
        }
    }

    private suspend fun movePageRemoteAndLocally(
        pageId: Long,
        newParent: TreePage,
        newSpace: TreeSpace
    ): LocationSelectionResult {
        // Any exception while loading the page is treated like a missing page and returned as an
        // Error rather than thrown.
        val pageEntity = runCatching { treeProvider.getPage(pageId) }.getOrNull()
            ?: return LocationSelectionResult.Error(IllegalStateException("Page not found in DB"))

        // Taken from the stored record before the move, because after a successful move this
        // comparison decides which local update runs.
        val isSpaceHasChanged = newSpace.key != pageEntity.spaceKey
        val moveRequest = MoveRequest(pageId = pageId.toString(), parentPageId = newParent.id.toString(), space = newSpace)

        // The when is used as a value, so it must cover every MovePageResult case; a new case
        // won't compile until it is handled here.
        return when (val moveResult = movePageProvider.move(moveRequest)) {

            is MovePageResult.Success -> {
                // A cross-space move refreshes the page's metadata, while a move within the same
                // space only rewrites the cached parent id.
                if (isSpaceHasChanged) {
                    metadataProvider.updateMetadata(pageId)
                } else {
                    treeProvider.updatePageParent(pageId, newParent.id)
                }

                LocationSelectionResult.Success
            }

            is MovePageResult.Failed.UnknownError -> LocationSelectionResult.Error(moveResult.throwable)

            is MovePageResult.Failed.PageMissingInResponse -> {
                LocationSelectionResult.Error(IllegalStateException("Moving page failed, no page information received in response"))
            }
        }
    }
}
