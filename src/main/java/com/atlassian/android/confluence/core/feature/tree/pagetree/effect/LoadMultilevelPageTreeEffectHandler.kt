/*
 * Loads the first view of the multilevel page tree and turns the outcome into one event. onHandle
 * branches on the request in the effect: a whole-space request fetches the root level pages, and a
 * page-in-space request fetches the tree around one page. The events carry only flags: whether
 * creating pages is allowed and, for a page, whether the response was partial. A missing space
 * also starts a background deletion of the local space copy. Any thrown error becomes a loading
 * failure event, with its message built by the error handler.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.effect

import com.atlassian.android.confluence.core.common.arch.coroutine.OnFailureReportNonfatal
import com.atlassian.android.confluence.core.common.error.UserMessage.FromResource
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.feature.pagetree.data.model.MultilevelPageTreeResult.SpaceNotFound
import com.atlassian.android.confluence.core.feature.pagetree.data.model.MultilevelPageTreeResult.Success
import com.atlassian.android.confluence.core.feature.spacecreate.provider.SpaceLocalUpdater
import com.atlassian.android.confluence.core.feature.tree.pagetree.MultilevelPageTreeErrorHandler
import com.atlassian.android.confluence.core.feature.tree.pagetree.MultilevelPageTreeFragment.Companion.MultilevelPageTreeRequest.TreeForPageInSpace
import com.atlassian.android.confluence.core.feature.tree.pagetree.MultilevelPageTreeFragment.Companion.MultilevelPageTreeRequest.TreeForSpace
import com.atlassian.android.confluence.core.feature.tree.pagetree.MultilevelPageTreeProvider
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.MultilevelPageTreeEffect.LoadMultilevelPageTree
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeEvent
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeEvent.InitialSpaceTreeForPageLoaded
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeEvent.InitialSpaceTreeLoaded
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeEvent.InitialSpaceTreeLoadingFailed
import com.atlassian.android.confluence.core.feature.treeviewer.R
import com.atlassian.android.confluence.mobius.ErrorCatchingEffectHandler
import com.atlassian.android.confluence.scopes.SiteCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private const val TAG = "LoadMultilevelPageTreeEffectHandler"

/**
 * siteScope and ioDispatcher serve only the deletion after SpaceNotFound, so that job runs in a
 * separate scope and is not cancelled along with this handler's coroutine.
 */
class LoadMultilevelPageTreeEffectHandler(
    private val errorHandler: MultilevelPageTreeErrorHandler,
    private val multilevelPageTreeProvider: MultilevelPageTreeProvider,
    private val spaceLocalUpdater: SpaceLocalUpdater,
    @Io private val ioDispatcher: CoroutineDispatcher,
    @SiteCoroutineScope private val siteScope: CoroutineScope
) : ErrorCatchingEffectHandler<LoadMultilevelPageTree, MultilevelPageTreeEvent>() {

    override suspend fun onHandle(effect: LoadMultilevelPageTree): MultilevelPageTreeEvent {
        val request = effect.request

        // This when has no else branch, so it must stay exhaustive; a new request kind will not
        // compile until it gets a branch here.
        return when (request) {
            is TreeForSpace -> processTreeForSpaceRequest(request)
            is TreeForPageInSpace -> processTreeForPageInSpaceRequest(request)
        }
    }

    private suspend fun processTreeForSpaceRequest(request: TreeForSpace): InitialSpaceTreeLoaded {
        val result = multilevelPageTreeProvider.spaceRootLevelPages(request.spaceKey)

        return InitialSpaceTreeLoaded(result.createPageAllowed)
    }

    private suspend fun processTreeForPageInSpaceRequest(request: TreeForPageInSpace): MultilevelPageTreeEvent {
        val result = multilevelPageTreeProvider.pageTreeForPageInSpaceAsync(request.pageId, request.spaceKey)

        return when (result) {
            is Success -> InitialSpaceTreeForPageLoaded(result.createPageAllowed, result.isResponsePartial)
            SpaceNotFound -> {
                // The space no longer exists, so drop the locally stored copy in the background
                siteScope.launch(ioDispatcher + OnFailureReportNonfatal) {
                    spaceLocalUpdater.delete(request.spaceKey)
                }
                // error is null because nothing was thrown. forceFullscreenError is set only on
                // this path, not on the failure that onException builds.
                InitialSpaceTreeLoadingFailed(request, error = null, userMessage = FromResource(R.string.error_space_deleted), forceFullscreenError = true)
            }
        }
    }

    override fun onException(t: Throwable, effect: LoadMultilevelPageTree): MultilevelPageTreeEvent {
        // The error handler turns the throwable into the user message, using TAG.
        val message = errorHandler.handle(t, TAG)

        // Unlike the SpaceNotFound case, the throwable is kept and forceFullscreenError is left at
        // its default.
        return InitialSpaceTreeLoadingFailed(effect.request, error = t, userMessage = message)
    }
}
