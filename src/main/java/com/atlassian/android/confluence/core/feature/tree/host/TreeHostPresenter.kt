/*
 * Presenter for the tree host screen. On construction it puts navigation on the spaces list and
 * subscribes to the tree spaces stream, caching each emitted space by id in latestSpaces. The
 * watch and unwatch actions act on the space held by the navigation up-stack; on completion they
 * notify the attached view and record analytics. The can-watch and can-unwatch checks combine that
 * same navigation state with the cached spaces, so they report false until the stream has
 * delivered the current space.
 */
package com.atlassian.android.confluence.core.feature.tree.host

import com.atlassian.android.confluence.core.common.ui.base.BaseAuthenticatedPresenter
import com.atlassian.android.confluence.core.common.util.rx.subscribeWithErrorHandling
import com.atlassian.android.confluence.core.feature.pagetree.provider.TreeProvider
import com.atlassian.android.confluence.core.feature.spaces.data.model.TreeSpace
import com.atlassian.android.confluence.core.feature.spaces.provider.SpaceProvider
import com.atlassian.android.confluence.core.feature.spaces.provider.SpaceWatchUnwatchProvider
import com.atlassian.android.confluence.core.feature.tree.TreeAnalytics
import com.atlassian.android.confluence.core.feature.tree.TreeNavigationController
import com.atlassian.android.confluence.core.feature.tree.di.TreeComponent
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

/**
 * Presenter hosting the Tree experience. Navigation starts on the spaces list.
 */
class TreeHostPresenter(
    treeComponent: TreeComponent
) : BaseAuthenticatedPresenter<TreeHostContract.ITreeHostView, TreeComponent>(treeComponent),
    TreeHostContract.ITreeHostPresenter {

    companion object {
        private const val TAG = "TreeHostPresenter"
    }

    @Inject internal lateinit var spaceProvider: SpaceProvider
    @Inject internal lateinit var treeNavigationController: TreeNavigationController
    @Inject internal lateinit var treeProvider: TreeProvider
    @Inject internal lateinit var treeAnalytics: TreeAnalytics
    @Inject internal lateinit var spaceWatchUnwatchProvider: SpaceWatchUnwatchProvider

    /**
     * Keep a local map of all the spaces aggregated from the tree spaces stream, for use in
     * [userCanWatchCurrentSpace] and [userCanUnwatchCurrentSpace].
     */
    private val latestSpaces: MutableMap<Long, TreeSpace> = mutableMapOf()

    init {
        // Both steps use lateinit injected fields, so injection must already have happened when
        // this block runs, or the access throws.
        treeNavigationController.initializeWithSpacesList()
        // Adding the subscription to onDestroyCompositeDisposable ties its lifetime to the
        // presenter's destroy.
        onDestroyCompositeDisposable += treeProvider.streamSpaces().subscribeWithErrorHandling(
            errorDispatcher, onNext = { spaces ->
            spaces.items.forEach {
                // A later emission with the same id replaces the earlier entry, and entries are
                // never removed, so the map holds the newest known state of every space seen so
                // far.
                latestSpaces[it.id] = it
            }
        })
    }

    /**
     * Executes the watch operation
     */
    override fun watchCurrentSpace() {
        // With no space on the up-stack, nothing is sent and the problem is only logged.
        treeNavigationController.treeNavState.upStack.space?.let { space ->
            spaceWatchUnwatchProvider.watch(space.key)
                .compose(applyCompletableSchedulers())
                .subscribeWithErrorHandling(errorDispatcher, onComplete = {
                    ifViewAttached { view -> view.spaceWatchedSucceeded() }
                    treeAnalytics.onSpaceWatched(space.id)
                })
        } ?: Sawyer.safe.wtf(
            TAG,
            Throwable("Attempted to unwatch space when it was null"),
            "Space is null"
        )
    }

    /**
     * Executes the unwatch operation
     */
    override fun unwatchCurrentSpace() {
        // Mirrors watchCurrentSpace, calling unwatch and notifying the view and analytics of the
        // unwatch.
        treeNavigationController.treeNavState.upStack.space?.let { space ->
            spaceWatchUnwatchProvider.unwatch(space.key)
                .compose(applyCompletableSchedulers())
                .subscribeWithErrorHandling(errorDispatcher, onComplete = {
                    ifViewAttached { view -> view.spaceUnwatchedSucceeded() }
                    treeAnalytics.onSpaceUnwatched(space.id)
                })
        } ?: Sawyer.safe.wtf(
            TAG,
            Throwable("Attempted to unwatch space when it was null"),
            "Space is null"
        )
    }

    /**
     * For a space found in the cache, exactly one of these two checks returns true.
     */
    override fun userCanWatchCurrentSpace(): Boolean = userCanModifyWatchState(true)
    override fun userCanUnwatchCurrentSpace(): Boolean = userCanModifyWatchState(false)

    /**
     * Checks whether this user is in a space, and if so, whether the space is being watched, and
     * whether we need to watch or unwatch the space
     */
    private fun userCanModifyWatchState(tryingToWatch: Boolean): Boolean {
        val upStack = treeNavigationController.treeNavState.upStack
        // The xor gives true only when the requested action changes the state: for example,
        // tryingToWatch true and watched false gives true, while watched true gives false.
        return when {
            upStack.isOnSpacesList || upStack.space == null -> false
            else -> latestSpaces[upStack.space!!.id]
                ?.run { tryingToWatch xor this.watched }
                ?: false // if we are unable to find the current space then do not perform the operation
        }
    }

    override fun injectDependencies(component: TreeComponent) {
        component.inject(this)
    }
}
