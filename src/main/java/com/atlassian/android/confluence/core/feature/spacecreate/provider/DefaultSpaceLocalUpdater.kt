/*
 * Copies a Space into local storage and tells the server that its home page was viewed. updateFrom
 * returns at once and runs three steps in order on the site-wide coroutine scope: store a
 * tree-space row, upsert the space entity and home-page title through the inserter, then call
 * triggerPageViewed. delete suspends the caller while it removes the space by key, first from the
 * entity DAO and then from the tree-space store.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.provider

import com.atlassian.android.confluence.core.common.arch.coroutine.OnFailureReportNonfatal
import com.atlassian.android.confluence.core.common.db.paging.DbPagedCollection
import com.atlassian.android.confluence.core.common.internal.model.Space
import com.atlassian.android.confluence.core.feature.spacecreate.network.SpaceCreateApolloClient
import com.atlassian.android.confluence.core.feature.spaces.data.database.TreeSpaceStore
import com.atlassian.android.confluence.scopes.SiteCoroutineScope
import com.atlassian.android.confluence.shared.data.room.dao.SpaceEntityDao
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DefaultSpaceLocalUpdater(
    private val treeSpaceStore: TreeSpaceStore,
    private val spaceEntityInserter: SpaceEntityInserter,
    private val spaceCreateClient: SpaceCreateApolloClient,
    private val spaceEntityDao: SpaceEntityDao,
    @SiteCoroutineScope
    private val siteScope: CoroutineScope
) : SpaceLocalUpdater {

    override fun updateFrom(space: Space) {
        // The work runs on the site scope, not the caller's, and failures go to
        // OnFailureReportNonfatal; an exception in an earlier step skips the later ones.
        siteScope.launch(OnFailureReportNonfatal) {
            insertTreeSpace(space)
            spaceEntityInserter.insertSpaceEntity(space)
            triggerPageViewed(space)
        }
    }

    private fun insertTreeSpace(space: Space) {
        // A space with no id or type converts to null, so nothing is added; otherwise the row is
        // passed as a one-item DbPagedCollection.
        space.toDirtyDbTreeSpace()
            ?.let { dbTreeSpace ->
                treeSpaceStore.add(
                    DbPagedCollection(
                        listOf(dbTreeSpace),
                        true,
                        null
                    ),
                    false
                )
            }
    }

    private suspend fun triggerPageViewed(space: Space) {
        // A space with no home page skips the network call entirely.
        val pageId = space.homepage?.id ?: return
        val success = spaceCreateClient.triggerPageViewed(pageId)

        // A false result is logged as a non-fatal TriggerPageViewedError instead of being thrown,
        // so the launched work still completes normally.
        if (!success) {
            Sawyer.safe.wtf(
                "SpaceToTreeSpaceUpdater",
                TriggerPageViewedError(),
                "triggerPageViewed received an invalid response"
            )
        }
    }

    override suspend fun delete(spaceKey: String) {
        spaceEntityDao.deleteSpace(spaceKey)
        treeSpaceStore.deleteSpace(spaceKey)
    }
}
