/*
 * Records a newly created space in the tree-space store as a dirty entry, then triggers a page
 * view for its homepage, all inside a coroutine on the site scope. updateFrom returns at once, and
 * failures inside the coroutine are handled by the OnFailureReportNonfatal context element rather
 * than reaching the caller. The store write happens only when toDirtyDbTreeSpace returns an entry,
 * and the page view happens only when the space has a homepage id.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.provider

import com.atlassian.android.confluence.core.common.arch.coroutine.OnFailureReportNonfatal
import com.atlassian.android.confluence.core.common.db.paging.DbPagedCollection
import com.atlassian.android.confluence.core.common.internal.model.Space
import com.atlassian.android.confluence.core.feature.spacecreate.network.SpaceCreateApolloClient
import com.atlassian.android.confluence.core.feature.spaces.data.database.TreeSpaceStore
import com.atlassian.android.confluence.scopes.SiteCoroutineScope
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
    Upserts a newly created space in tree store and triggers a graphql page view request
    for the space homepage
 */
class DefaultSpaceToTreeSpaceUpdater(
    private val treeSpaceStore: TreeSpaceStore,
    private val spaceCreateClient: SpaceCreateApolloClient,
    @SiteCoroutineScope private val siteScope: CoroutineScope
) : SpaceToTreeSpaceUpdater {

    override fun updateFrom(space: Space) {
        siteScope.launch(OnFailureReportNonfatal) {
            val dbEntry = toDirtyDbTreeSpace(space)
            if (dbEntry != null) {
                val dbTreeSpaceCollection = DbPagedCollection(listOf(dbEntry), true, null)
                treeSpaceStore.add(dbTreeSpaceCollection, false)
            }

            // Without a homepage id the coroutine ends here, after any store write.
            val spaceHomepageId = space.homepage?.id ?: return@launch
            val pageViewSuccessful = spaceCreateClient.triggerPageViewed(spaceHomepageId)
            // A false result (null data or a count other than one) is logged with a
            // TriggerPageViewedError but not thrown.
            if (!pageViewSuccessful) {
                val errorMessage = "triggerPageViewed received an invalid response"
                Sawyer.safe.wtf(TAG, TriggerPageViewedError(), errorMessage)
            }
        }
    }
}
