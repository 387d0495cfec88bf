/*
 * Lets the user choose a new parent page for a draft being created. When the view is created, it
 * loads the draft by key and opens the tree navigation controller at the draft's parent page or
 * space homepage. Confirming reads the navigation up-stack, rejects locations under the draft's
 * own page, and saves a relocated copy of the draft before telling the view to finish.
 */
package com.atlassian.android.confluence.core.common.ui.location

import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.common.error.ErrorAction
import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.common.internal.model.content.draft.copyWithNewLocation
import com.atlassian.android.confluence.core.common.ui.base.BaseAuthenticatedPresenter
import com.atlassian.android.confluence.core.common.util.rx.RxErrorUtils
import com.atlassian.android.confluence.core.feature.pagetree.data.model.toPageAncestor
import com.atlassian.android.confluence.core.feature.spaces.data.model.toSpace
import com.atlassian.android.confluence.core.feature.tree.TreeNavigationController
import com.atlassian.android.confluence.core.feature.tree.di.TreeComponent
import com.atlassian.android.confluence.core.feature.tree.state.TreeUpStack
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider
import javax.inject.Inject

class LocationPresenter(
    treeComponent: TreeComponent,
    private val draftKey: String
) : BaseAuthenticatedPresenter<LocationContract.ILocationView, TreeComponent>(treeComponent),
    LocationContract.ILocationPresenter {

    @Inject
    internal lateinit var treeNavigationController: TreeNavigationController
    @Inject
    internal lateinit var draftProvider: DraftProvider

    /**
     * This is set only in the draft-load success callback, so finalizeLocation and its helpers
     * throw an uninitialized-property exception if they run before the load succeeds.
     */
    private lateinit var originalDraftPage: DraftPage

    /**
     * This is assigned in injectDependencies before injection runs.
     */
    private lateinit var treeComponent: TreeComponent

    override fun onViewCreated(afterNotBeingRetained: Boolean) {
        super.onViewCreated(afterNotBeingRetained)

        userTracker.logScreen(Screen.ChoosePageLocationScreen)

        RxErrorUtils.subscribeWithErrorHandling(
            draftProvider.getDraftCreatePage(draftKey)
                .compose(applySingleSchedulers()),
            errorDispatcher,
            { e: ErrorAction ->
                view?.showUnknownError()
                // The mapper shows the error and then returns the same action unchanged.
                e
            }
        ) { draftPage ->
            originalDraftPage = draftPage
            // Fall back to the space homepage when the draft has no parent page
            val parentId = originalDraftPage.draftMetadata!!.parentId ?: originalDraftPage.draftMetadata!!.spaceHomepageId

            // With neither a parent id nor a homepage id, there is no node to open the tree at.
            if (parentId != null) {
                treeNavigationController.initializeWithPageListFromCache(parentId, originalDraftPage.isForPublishedPage)
                view?.hideLoading()
            } else {
                view?.showHomelessOrphanError()
            }
        }
    }

    /**
     * This only hides the loading indicator; the tree is not reinitialized here.
     */
    override fun onConfigChange() {
        view?.hideLoading()
    }

    override fun injectDependencies(component: TreeComponent) {
        treeComponent = component
        treeComponent.inject(this)
    }

    override fun finalizeLocation() {
        val upStack = treeNavigationController.treeNavState.upStack

        if (!newLocationIsChildOfCurrentPage(upStack)) {
            saveDraftAndFinish(draftWithNewLocation(upStack))
        } else {
            view?.showInvalidLocationError()
        }
    }

    /**
     * Back handling is delegated entirely to tree navigation.
     */
    override fun onBack(): Boolean =
        treeNavigationController.goBack()

    /**
     * The move is rejected when the draft's page appears among the up-stack pages, because it
     * would then sit below itself. Example: with up-stack pages [A, B] and remotePageId B, the
     * result is true.
     */
    private fun newLocationIsChildOfCurrentPage(upStack: TreeUpStack): Boolean =
        upStack.pages.any { it.id == originalDraftPage.remotePageId }

    /**
     * The current page becomes the new parent and the up-stack pages become the ancestors; a null
     * currentPage makes the !! throw.
     */
    private fun draftWithNewLocation(upStack: TreeUpStack): DraftPage =
        originalDraftPage.copyWithNewLocation(
            upStack.space?.toSpace(),
            upStack.currentPage!!.id,
            upStack.currentPage!!.title,
            upStack.pages.map { it.toPageAncestor() }
        )

    /**
     * finishLocationUpdate runs only after the save completes; a failed save shows an unknown
     * error instead.
     */
    private fun saveDraftAndFinish(draftPage: DraftPage) {
        RxErrorUtils.subscribeWithErrorHandling(
            draftProvider.saveDraftPage(draftPage)
                .compose(applyCompletableSchedulers()),
            errorDispatcher,
            { e: ErrorAction ->
                view?.showUnknownError()
                e
            }
        ) { view?.finishLocationUpdate() }
    }
}
