/*
 * Stores in the local space table when the space of the viewed page was last visited, each time
 * the page view is created. On view creation it launches a coroutine in the view-model scope on
 * the IO dispatcher, resolves the space key from the request and writes the current instant
 * through the space DAO. Only id-based requests may need a lookup, falling back to stored page
 * metadata for the page id. When no key is found, only a warning is logged.
 */
package com.atlassian.android.confluence.core.feature.viewpage.page_load

import com.atlassian.android.confluence.core.di.ViewModelQualifier
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewCreationNotifier
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.db.DbPageMetadataStore
import com.atlassian.android.confluence.shared.data.room.dao.SpaceEntityDao
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitFirst
import org.joda.time.Instant

private const val TAG = "LastVisitedLocalUpdater"

/**
 * Updates the locally stored last visited date of the page's space when the view is created
 */
class LastVisitedLocalUpdater(
    private val spaceEntityDao: SpaceEntityDao,
    private val pageMetadataStore: DbPageMetadataStore,
    private val viewPageRequest: ViewPageRequest,
    @ViewModelQualifier private val coroutineScope: CoroutineScope,
    @Io private val dispatcher: CoroutineDispatcher
) : ViewCreationNotifier.ViewCreationListener {

    override fun onViewCreated(afterNotBeingRetained: Boolean) {
        coroutineScope.launch(dispatcher) {
            val spaceKey = getSpaceKey(viewPageRequest)

            if (spaceKey != null) {
                spaceEntityDao.updateLastVisitedDate(spaceKey, Instant.now())
            } else {
                Sawyer.unsafe.w(TAG, "Could not find spaceKey for $viewPageRequest")
            }
        }
    }

    internal suspend fun getSpaceKey(viewPageRequest: ViewPageRequest): String? {
        return when (viewPageRequest) {
            is ViewPageRequest.IdBasedRequest -> viewPageRequest.spaceKey ?: querySpaceKeyFromPage(viewPageRequest)
            is ViewPageRequest.SpaceAndTitleBasedRequest -> viewPageRequest.spaceKey
            is ViewPageRequest.SpaceHomepageRequest -> viewPageRequest.spaceKey
        }
    }

    internal suspend fun querySpaceKeyFromPage(viewPageRequest: ViewPageRequest.IdBasedRequest): String? {
        // awaitFirst suspends until the metadata stream emits once, then the last item of that
        // list supplies the key; an empty list gives null.
        return pageMetadataStore.observePageMetadata(viewPageRequest.pageId).awaitFirst().lastOrNull()?.spaceKey
    }
}
