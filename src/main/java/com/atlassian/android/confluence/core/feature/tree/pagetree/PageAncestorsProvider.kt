package com.atlassian.android.confluence.core.feature.tree.pagetree

import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.shared.data.room.compound.PageWithSpace
import com.atlassian.android.confluence.core.feature.tree.network.PageAncestorsClient
import com.atlassian.android.confluence.shared.data.room.dao.PageEntityDao
import com.atlassian.android.confluence.shared.data.room.dao.UpserterCacheUpdater
import com.atlassian.android.confluence.shared.data.room.update.PageTreeSpaceUpdate
import com.atlassian.confluence.core.flightcontrol.FlightControl
import com.atlassian.confluence.core.flightcontrol.ProjectionResult
import com.apollographql.apollo.api.Error
import kotlinx.coroutines.flow.Flow

class PageAncestorsProvider(
    private val flightControl: FlightControl,
    private val pageEntityDao: PageEntityDao,
    private val ancestorsClient: PageAncestorsClient,
    private val cacheToModelConverter: AncestorsCacheToModelConverter,
    private val upserterUpdater: UpserterCacheUpdater
) {
    /**
     * Attempts to get a list of ancestors for the provided pageId from the local cache, otherwise it will
     * update the local cache via the network and return the transformed ancestors
     */
    suspend fun getAncestorsFromCacheOrUpdateIfFailed(pageId: Long): List<TreePage> {
        val ancestorData = pageEntityDao.getAncestors(pageId)

        // A usable cached result is returned without a network call; anything else in the cache
        // leads to a reload.
        return if (ancestorData.isNotEmpty()) {
            cacheToModelConverter.convert(ancestorData).let {
                if (it is ProjectionResult.Usable) {
                    it.model
                } else {
                    //Something went wrong - reload the ancestors
                    loadSaveAndReturnTransformedAncestors(pageId)
                }
            }
        } else if (pageEntityDao.getPage(pageId)?.let { it.page.parentId == null } == true) {
            //This is a home page - it's a root page and so ancestors will be empty
            emptyList()
        } else {
            //This request hasn't been performed before, so perform it now
            loadSaveAndReturnTransformedAncestors(pageId)
        }
    }

    /**
     * Returns a stream of ancestors that will update if the ancestors change
     */
    fun observeAncestors(pageId: Long): Flow<List<TreePage>> {
        return flightControl.builder<List<TreePage>, List<PageWithSpace>>().observe(AncestorsCacheObserver(pageEntityDao, pageId), cacheToModelConverter)
    }

    /**
     * This refreshes only once. If the cache still cannot be projected after that, it throws
     * AncestorsMalformedException instead of retrying.
     */
    private suspend fun loadSaveAndReturnTransformedAncestors(pageId: Long): List<TreePage> {
        loadAndSaveAncestors(pageId)

        return pageEntityDao.getAncestors(pageId).let {
            cacheToModelConverter.convert(it).let {
                if (it is ProjectionResult.Usable) {
                    it.model
                } else {
                    // Something went wrong - even though we updated the cache the projection wants another update
                    throw AncestorsMalformedException()
                }
            }
        }
    }

    private suspend fun loadAndSaveAncestors(pageId: Long) {
        val ancestors = ancestorsClient.getPageAncestors(pageId)

        // The `!!` calls throw if the response has no space, or a space without an id or key. In
        // that case nothing is written to the cache.
        val spaceId = ancestors.space!!.id!!.toLong()
        val spaceKey = ancestors.space!!.key!!
        // The homepage may be absent. Then no page in this update is flagged as the home page.
        val homepageId = ancestors.space!!.homepage?.id?.toLong()

        // Note: the last ancestor is the immediate parent
        val immediateParentId = ancestors.page!!.ancestors.lastOrNull()?.fragments?.pageInfoFragment?.id?.toLong()

        val childPage = ancestors.page!!.fragments.pageInfoFragment

        val pageTreeUpdates = childPage.toPageTreeUpdates(
            spaceId = spaceId,
            spaceKey = spaceKey,
            isSpaceHomePage = homepageId == pageId,
            parentId = immediateParentId
        )

        // Null ancestors are dropped. Parent links are then built from this filtered list, so its
        // order decides the links.
        val ancestorFragments = ancestors.page!!.ancestors
            .filterNotNull()
            .map { it.fragments.pageInfoFragment }

        // First requested item has parentId null, for the rest we link to the container above them
        val ancestorUpdates = ancestorFragments
            .flatMapIndexed { index, ancestor ->
                val parentId = if (index == 0) null else ancestorFragments[index - 1].id!!.toLong()
                val ancestorId = ancestor.id!!.toLong()
                val ancestorUpdate = ancestor.toPageTreeUpdates(
                    spaceId = spaceId,
                    spaceKey = spaceKey,
                    isSpaceHomePage = homepageId == ancestorId,
                    parentId = parentId
                )

                ancestorUpdate
            }

        // The ancestors, the requested page and the space are written together in a single update,
        // with no errors attached.
        upserterUpdater.updateCache(
            normalizedObjects = ancestorUpdates + pageTreeUpdates + PageTreeSpaceUpdate(
                spaceId = spaceId,
                spaceKey = spaceKey
            ),
            errors = emptyList<Error>()
        )
    }
}
