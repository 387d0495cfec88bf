package com.atlassian.android.confluence.core.common.ui.location

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.common.internal.model.content.draft.copyWithNewLocation
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.core.feature.pagetree.data.model.toPageAncestor
import com.atlassian.android.confluence.core.feature.pagetree.provider.TreeProvider
import com.atlassian.android.confluence.core.feature.spaces.data.model.TreeSpace
import com.atlassian.android.confluence.core.feature.spaces.data.model.toSpace
import com.atlassian.android.confluence.core.feature.tree.di.LocationSelectionHandler
import com.atlassian.android.confluence.core.feature.tree.network.MovePageResult
import com.atlassian.android.confluence.core.feature.tree.page.MovePageProvider
import com.atlassian.android.confluence.core.feature.tree.page.MoveRequest
import com.atlassian.android.confluence.core.feature.viewpage.metadata.provider.MetadataProvider
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await

/**
 * Moves the draft for draftKey under a page chosen in the tree. The server is updated first, and
 * the stored draft only after that succeeds.
 */
class DraftLocationSelectionHandler(
    private val draftKey: String,

    private val draftProvider: DraftProvider,

    private val treeProvider: TreeProvider,

    private val movePageProvider: MovePageProvider,

    @Io private val ioDispatcher: CoroutineDispatcher,

    private val metadataProvider: MetadataProvider

) : LocationSelectionHandler {
    /**
     * Runs on the IO dispatcher and returns InvalidLocation, Error or Success. Nothing is changed
     * unless the result is Success.
     */
    override suspend fun onLocationSelected(treePage: TreePage, treeSpace: TreeSpace): LocationSelectionHandler.LocationSelectionResult {
        return withContext(ioDispatcher) {
            // Fetches the draft concurrently with the cache lookup below, since validation needs
            // both.
            val draftPageDeferred = async { draftProvider.getDraftCreatePage(draftKey).await() }
            val ancestors = treeProvider.getAncestorsFromCache(treePage.id).await()
            val draftPage = draftPageDeferred.await()

            // Validate the potential new location
            if (newLocationIsChildOfCurrentPage(ancestors, draftPage)) {
                // Rejected before any remote or local write, so the draft stays where it was.
                return@withContext LocationSelectionHandler.LocationSelectionResult.InvalidLocation
            }

            // Create a new draft (in memory) as if the update to the local and remote data are
            // successful. This will not overwrite the old value in the draft table, only move if
            // all related calls are successful.
            val possibleUpdatedDraft = draftPage.withNewLocation(ancestors, treeSpace)

            // Valid new location, perform the move local and remote.
            return@withContext movePageRemoteAndLocally(
                    draftPage = possibleUpdatedDraft,
                    newParentId = treePage.id.toString(),
                    spaceChanged = treeSpace.key != draftPage.draftMetadata?.space?.key,
                    newSpace = treeSpace
            )
        }
    }

    /**
     * The local save happens only after the server reports Success, so a failed move leaves the
     * stored draft untouched.
     */
    private suspend fun movePageRemoteAndLocally(
        draftPage: DraftPage,
        newParentId: String,
        spaceChanged: Boolean,
        newSpace: TreeSpace
    ): LocationSelectionHandler.LocationSelectionResult {
        // Move page remotely
        when (val serverResult = movePageProvider.move(MoveRequest(draftPage.remotePageId.toString(), newParentId, newSpace))) {
            is MovePageResult.Success -> {
            }
            is MovePageResult.Failed.UnknownError -> return LocationSelectionHandler.LocationSelectionResult.Error(serverResult.throwable)
            is MovePageResult.Failed.PageMissingInResponse -> return LocationSelectionHandler
                    .LocationSelectionResult.Error(IllegalStateException("Moving page failed, no page information received in response"))
        }

        // Server move was successful, move page locally by updating draft in the data store
        draftProvider.saveDraftPage(draftPage).await()

        // Refresh metadata if page is a draft for existing page & location sent to a new space
        if (draftPage.isForPublishedPage && spaceChanged) {
            // Runs after the draft is saved. It is skipped for moves within the same space and for
            // drafts not tied to a published page.
            updatePageMetadata(draftPage)
        }

        return LocationSelectionHandler.LocationSelectionResult.Success
    }

    /**
     * Refresh page metadata in the database. Used primarily for the page creation flow
     * for locations specified for a draft for an existing page.
     */
    private suspend fun updatePageMetadata(draftPage: DraftPage) {
        metadataProvider.updateMetadata(draftPage.remotePageId)
    }

    /**
     * True when the draft's page is among the selected page's ancestors, which would place the
     * page inside its own subtree.
     */
    private fun newLocationIsChildOfCurrentPage(ancestors: List<TreePage>, draftPage: DraftPage): Boolean {
        return ancestors.any { ancestor ->
            ancestor.id == draftPage.remotePageId
        }
    }

    /**
     * Creates a new instance of [DraftPage] which has new location metadata parsed out of the new parent and new space.
     */
    private fun DraftPage.withNewLocation(ancestors: List<TreePage>, treeSpace: TreeSpace?): DraftPage {
        // The last ancestor is taken as the new parent. An empty list throws
        // NoSuchElementException.
        val parentPage = ancestors.last()
        return copyWithNewLocation(
                space = treeSpace?.toSpace(),
                parentTitle = parentPage.title,
                parentId = parentPage.id,
                ancestors = ancestors.map { ancestor -> ancestor.toPageAncestor() }
        )
    }
}
