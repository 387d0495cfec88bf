/*
 * Drives navigation through the spaces and pages tree by changing a TreeBackStack and publishing
 * its latest state to subscribers. One of the initialize methods must run first, because the back
 * stack starts empty and downward moves on an empty stack only show a snackbar. Every change that
 * succeeds calls render(), which pushes backStack.latestState into a BehaviorSubject. That subject
 * backs both streamTreeNavState() and the treeNavState snapshot. The current location also decides
 * which create page request is built.
 */
package com.atlassian.android.confluence.core.feature.tree

import androidx.annotation.VisibleForTesting
import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.helper.rx.SchedulerProvider
import com.atlassian.android.confluence.core.common.lifecycle.CompositeDisposableDisposer
import com.atlassian.android.confluence.core.common.message.MessageDelegate
import com.atlassian.android.confluence.core.common.message.app.SnackbarMessage
import com.atlassian.android.confluence.core.common.util.rx.subscribeWithErrorHandling
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.di.rx.qualifier.Main
import com.atlassian.android.confluence.core.feature.editpage.EditPageRequest
import com.atlassian.android.confluence.core.feature.editpage.EditPageRequest.CreateInSpaceRequest
import com.atlassian.android.confluence.core.feature.editpage.EditPageRequest.CreateRequest
import com.atlassian.android.confluence.core.feature.editpage.EditPageRequest.CreateWithParentPageRequest
import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.core.feature.pagetree.provider.TreeProvider
import com.atlassian.android.confluence.core.feature.spaces.data.model.TreeSpace
import com.atlassian.android.confluence.core.feature.tree.state.TreeBackStack
import com.atlassian.android.confluence.core.feature.tree.state.TreeNavState
import com.atlassian.android.confluence.core.feature.tree.state.TreeUpStack
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject

private const val TAG = "DefaultTreeNavigationController"

class DefaultTreeNavigationController(
        private val treeProvider: TreeProvider,
        private val disposableDisposer: CompositeDisposableDisposer,
        private val errorDispatcher: ErrorDispatcher,
        private val messageDelegate: MessageDelegate,
        @Main override val mainScheduler: Scheduler,
        @Io override val ioScheduler: Scheduler
) : TreeNavigationController, SchedulerProvider {

    /**
     * Always holds the current tree nav state
     */
    private val treeNavStateSubject = BehaviorSubject.create<TreeNavState>()
    /**
     * Read through the disposer on each access, so subscriptions go into whatever composite it
     * currently holds and are disposed with it on destroy.
     */
    private val onDestroyCompositeDisposable get() = disposableDisposer.onDestroyCompositeDisposable

    /**
     * Starts empty and is swapped wholesale by the initialize methods; navigation methods then
     * mutate it in place.
     */
    @VisibleForTesting
    var backStack = TreeBackStack.createEmptyBackStack()

    override fun initializeWithSpacesList() {
        backStack = TreeBackStack.createBackStackForSpacesList()
        render()
    }

    /**
     * The back stack is replaced only when the cached ancestors arrive, so until then the earlier
     * stack and its last rendered state stay in effect.
     */
    override fun initializeWithPageListFromCache(pageId: Long, hideSpacesList: Boolean) {
        val apiRequest = treeProvider.getAncestorsFromCache(pageId)

        onDestroyCompositeDisposable += apiRequest.subscribeWithErrorHandling(errorDispatcher) { treePages ->
            backStack = TreeBackStack.createBackStackForPageList(treePages, hideSpacesList)
            render()
        }
    }

    override fun goUpTo(newUpStack: TreeUpStack) {
        Sawyer.unsafe.v(TAG, "goUpTo() called with: treeNavNode = [%s]", newUpStack)

        backStack.goUpTo(newUpStack)
        render()
    }

    override fun goDownTo(space: TreeSpace) {
        Sawyer.unsafe.v(TAG, "goDownTo() called with: space = [%s]", space)

        // An empty stack means no initialize call has set up a root, so the move is refused and
        // the user sees a snackbar instead.
        if (!backStack.isEmpty()) {
            backStack.goDownTo(space)
            render()
        } else {
            showEmptyBackStackErrorView()
        }
    }

    override fun goDownTo(page: TreePage) {
        Sawyer.unsafe.v(TAG, "goDownTo() called with: page = [%s]", page)

        if (!backStack.isEmpty()) {
            backStack.goDownTo(page)
            render()
        } else {
            showEmptyBackStackErrorView()
        }
    }

    /**
     * Returns the back stack's result and emits a new state only when it is true, so a back press
     * that changes nothing publishes nothing.
     */
    override fun goBack(): Boolean {
        Sawyer.unsafe.v(TAG, "goBack() called")

        return backStack.goBack().also {
            if (it) render()
        }
    }

    /**
     * hide() stops callers from casting to the subject and pushing states of their own; new
     * subscribers still get the latest state replayed.
     */
    override fun streamTreeNavState(): Observable<TreeNavState> = treeNavStateSubject.hide()

    /**
     * Valid only after at least one render(); before any initialize call has rendered, the subject
     * holds no value and the !! throws.
     */
    override val treeNavState: TreeNavState get() = treeNavStateSubject.value!!

    override fun getEditPageRequestForCurrentLocation(): EditPageRequest {
        Sawyer.unsafe.v(TAG, "getEditPageRequestForCurrentLocation() called")

        // An empty stack does not throw: it is logged as a wtf and the method falls back to a
        // plain create request.
        if (backStack.isEmpty()) {
            Sawyer.safe.wtf(
                    TAG,
                    IllegalStateException(
                            "Tree back stack is empty, unable to create page within current space. " +
                                    "Reverting to plain create page."
                    ),
                    "Tree back stack is empty, unable to create page within current space. Reverting to plain create page."
            )
            return CreateRequest()
        }
        val currentState = backStack.latestState
        return requestForCreateFromTreeNavState(currentState)
    }

    /**
     * The deepest page in the up stack picks the request. With pages [homepage of DEV, page id
     * 42], it gives CreateWithParentPageRequest(42); with only [homepage of DEV], it gives
     * CreateInSpaceRequest("DEV"); with no pages, it gives CreateRequest.
     */
    private fun requestForCreateFromTreeNavState(state: TreeNavState): EditPageRequest {
        val pages = state.upStack.pages

        return if (pages.isEmpty()) {
            // space list case
            CreateRequest()
        } else {
            val lastPageInList = pages.last()
            // Space homepages must carry a spaceKey, because the !! throws otherwise.
            if (lastPageInList.isSpaceHomepage) {
                // space case
                CreateInSpaceRequest(lastPageInList.spaceKey!!)

            } else {
                // default case
                CreateWithParentPageRequest(lastPageInList.id)
            }
        }
    }

    /**
     * Each method that changes backStack calls this afterwards; without that call, subscribers
     * would keep the previous location.
     */
    private fun render() {
        treeNavStateSubject.onNext(backStack.latestState)
    }

    /**
     * The message is queued only if it is not already queued, so repeated taps on an empty stack
     * do not stack duplicate snackbars.
     */
    private fun showEmptyBackStackErrorView() {
        messageDelegate.addToDisplayQueueIfNotAlreadyThere(
                SnackbarMessage(R.string.error_tree_empty_backstack)
        )
    }
}
