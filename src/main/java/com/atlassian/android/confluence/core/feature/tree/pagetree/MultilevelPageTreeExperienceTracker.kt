/*
 * Wraps a Mobius effect handler so that page-tree experience effects go to one actor coroutine,
 * and every other effect goes straight to the delegate connection. The actor starts, succeeds,
 * fails or aborts experiences in ExperienceTracker, keeping the in-flight ones in
 * activeExperiences. Each new display list is diffed against the previous one with DiffUtil. The
 * resulting insert and remove callbacks on this same object decide which expand, collapse or
 * load-more experiences have finished. Disposing the connection cancels the scope, and the scope's
 * completion aborts whatever experiences are still active.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.atlassian.android.confluence.core.common.error.ErrorFromThrowable
import com.atlassian.android.confluence.core.experience.ExperienceTracker
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.MultilevelPageTreeEffect
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.MultilevelPageTreeExperienceEffect
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.DisplayPageTreeNode
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.LoadChildrenErrorTreeNode
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.LoadMoreChildrenErrorTreeNode
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeEvent
import com.spotify.mobius.Connectable
import com.spotify.mobius.Connection
import com.spotify.mobius.functions.Consumer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.launch

@Suppress("TooManyFunctions")
class MultilevelPageTreeExperienceTracker(
    private val experienceTracker: ExperienceTracker,
    private val delegateEffectHandler: Connectable<MultilevelPageTreeEffect, MultilevelPageTreeEvent>,
    dispatcher: CoroutineDispatcher = Dispatchers.Default
) : Connectable<MultilevelPageTreeEffect, MultilevelPageTreeEvent>, ListUpdateCallback {

    /**
     * Stays null until the first NewDisplayListAvailable, and onNewDisplayList uses that null to
     * tell a first load from an update.
     */
    private var recentDisplayList: PageTreeDisplayList? = null

    /**
     * We track in-flight experiences so we're only updating recognized events
     */
    private val activeExperiences = mutableSetOf<MultilevelPageTreeExperience>()

    /**
     * With a SupervisorJob, a failing child coroutine does not cancel the scope, so only dispose
     * ends it.
     */
    internal val scope = CoroutineScope(dispatcher + SupervisorJob())

    /**
     * The actor reads the channel one effect at a time, so the experience set and the display list
     * are changed serially in the order effects were sent.
     */
    internal val effectChannel = scope.actor<MultilevelPageTreeExperienceEffect> {
        for (effect in channel) onNewEffect(effect)
    }

    init {
        // Runs once the scope's job completes after scope.cancel() in dispose, aborting every
        // experience that never got a success or failure.
        scope.coroutineContext[Job]?.invokeOnCompletion { onEndingPageTreeUpdates() }
    }

    override fun connect(output: Consumer<MultilevelPageTreeEvent>): Connection<MultilevelPageTreeEffect> {
        val connection = delegateEffectHandler.connect(output)
        return object : Connection<MultilevelPageTreeEffect> {
            override fun accept(value: MultilevelPageTreeEffect) {
                if (value is MultilevelPageTreeExperienceEffect) {
                    // UNDISPATCHED makes send start on the caller's thread before accept returns,
                    // so effects reach the channel in the order accept received them rather than
                    // in dispatcher scheduling order.
                    scope.launch(start = CoroutineStart.UNDISPATCHED) {
                        effectChannel.send(value)
                    }
                } else connection.accept(value)
            }

            override fun dispose() {
                connection.dispose()

                // Cancelling the scope closes the actor and, through the completion handler,
                // aborts the remaining experiences.
                scope.cancel()
            }
        }
    }

    /**
     * A TogglingNode on an already expanded node is a collapse; otherwise it is treated as an
     * expand. A failure without an error is reported with UnknownError.
     */
    private fun onNewEffect(effect: MultilevelPageTreeExperienceEffect) {
        when (effect) {
            is MultilevelPageTreeExperienceEffect.LoadingInitialPageTree -> onInitialPageTreeLoading()
            is MultilevelPageTreeExperienceEffect.InitialPageTreeResponseAvailable -> onInitialPageTreeLoaded()
            is MultilevelPageTreeExperienceEffect.InitialPageTreeRequestFailed ->
                onInitialPageTreeFailedToLoad(effect.error ?: UnknownError())
            is MultilevelPageTreeExperienceEffect.TogglingNode ->
                if (effect.node.expanded) onCollapsing(effect.node.id) else onExpanding(effect.node.id)
            is MultilevelPageTreeExperienceEffect.ExpandingNode -> onExpanding(effect.node.id)
            is MultilevelPageTreeExperienceEffect.LoadingMoreChildren -> onLoadingMoreChildren(effect.parentNode.id)
            is MultilevelPageTreeExperienceEffect.NewDisplayListAvailable -> onNewDisplayList(effect.displayList)
        }
    }

    /**
     * The set is updated before the tracker starts, so a later success, fail or abort can find
     * this experience; an experience equal to one already held is kept only once.
     */
    private fun startExperience(experience: MultilevelPageTreeExperience) {
        activeExperiences.add(experience)
        experienceTracker.start(experience)
    }

    /**
     * The matches are copied into a list before being removed from the set, so each finished
     * experience is reported once and later events cannot match it again.
     */
    private fun filterAndRemoveExperiences(
        filter: (MultilevelPageTreeExperience) -> Boolean
    ): List<MultilevelPageTreeExperience> = activeExperiences
        .filter(filter)
        .also { activeExperiences.removeAll(it) }

    /**
     * Succeeds only experiences of type T that also pass the predicate, and takes them out of the
     * active set.
     */
    private inline fun <reified T : MultilevelPageTreeExperience> markExperienceOfTypeSuccessful(
        crossinline filter: (T) -> Boolean
    ) = filterAndRemoveExperiences { it is T && filter(it) }.forEach {
        experienceTracker.success(it)
    }

    /**
     * Works the same way as the success variant, but reports a failure wrapping the given error.
     */
    private inline fun <reified T : MultilevelPageTreeExperience> markExperienceOfTypeFailed(
        error: Throwable,
        crossinline filter: (T) -> Boolean
    ) = filterAndRemoveExperiences { it is T && filter(it) }.forEach {
        experienceTracker.fail(it, ErrorFromThrowable(error, "inline error detected"))
    }

    /**
     * Aborts in-flight experiences and then empties the set, so the later completion handler finds
     * nothing left to abort twice.
     */
    private fun abortAllExperiences(reason: String) {
        activeExperiences.forEach {
            experienceTracker.abort(name = it, reason = reason)
        }

        activeExperiences.clear()
    }

    /**
     * The fetch experience succeeds on the first display list, not on the network response.
     */
    private fun markFetchInitialDisplayListSuccessful() =
        filterAndRemoveExperiences {
            it == MultilevelPageTreeExperience.FetchingInitialDisplayList
        }.forEach {
            experienceTracker.success(it)
        }

    /**
     * Both experiences start together. InitialPageTreeLoading ends on the response or the failure,
     * and FetchingInitialDisplayList ends when the first display list arrives.
     */
    private fun onInitialPageTreeLoading() {
        startExperience(MultilevelPageTreeExperience.FetchingInitialDisplayList)
        startExperience(MultilevelPageTreeExperience.InitialPageTreeLoading)
    }

    /**
     * Only the loading experience is failed. Everything else still active, including
     * FetchingInitialDisplayList and any node experiences, is aborted afterwards.
     */
    private fun onInitialPageTreeFailedToLoad(throwable: Throwable) {
        filterAndRemoveExperiences {
            it == MultilevelPageTreeExperience.InitialPageTreeLoading
        }.forEach {
            experienceTracker.fail(it, ErrorFromThrowable(throwable, "Initial page tree loading failed"))
        }

        abortAllExperiences(reason = "Initial page tree failed to load")
    }

    private fun onInitialPageTreeLoaded() =
        filterAndRemoveExperiences {
            it == MultilevelPageTreeExperience.InitialPageTreeLoading
        }.forEach {
            experienceTracker.success(it)
        }

    private fun onEndingPageTreeUpdates() {
        abortAllExperiences(reason = "page tree updates ended")
    }
    private fun onExpanding(pageId: Long) {
        startExperience(MultilevelPageTreeExperience.ExpandingNode(pageId))
    }

    private fun onCollapsing(pageId: Long) {
        startExperience(MultilevelPageTreeExperience.CollapsingNode(pageId))
    }

    private fun onLoadingMoreChildren(pageId: Long) {
        startExperience(MultilevelPageTreeExperience.LoadingMoreChildren(pageId))
    }

    private fun onNewDisplayList(newDisplayList: PageTreeDisplayList) {
        val recentDisplayList = recentDisplayList
        // The field is replaced before DiffUtil dispatches, so onRemoved and onInserted index into
        // the new list.
        if (recentDisplayList == null) { // new multi-level page tree instance is loaded
            this.recentDisplayList = newDisplayList
            markFetchInitialDisplayListSuccessful()
        } else { // an existing page tree is updated, dispatch insertion/removal to this tracker
            this.recentDisplayList = newDisplayList
            // Items are matched by id and compared by equality. dispatchUpdatesTo then calls this
            // tracker's ListUpdateCallback methods with positions in the updated list.
            DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = recentDisplayList.list?.size ?: 0

                override fun getNewListSize() = newDisplayList.list.size

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                    recentDisplayList.list?.get(oldItemPosition)?.id ==
                        newDisplayList.list[newItemPosition].id

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                    recentDisplayList.list?.get(oldItemPosition) ==
                        newDisplayList.list[newItemPosition]
            })
                .dispatchUpdatesTo(this)
        }
    }

    override fun onRemoved(position: Int, count: Int) {
        /**
         * onRemoved occurs as an effect of the user collapsing a page.
         * here we are checking that the previous value in the UI with the current position has been removed
         */
        val parentIndex = position - 1
        // The row just above the removed range is taken as the collapsed parent. For example,
        // collapsing the node at index 3 removes its two children at 4 and 5, giving onRemoved(4,
        // 2), so parentIndex is 3. A removal at position 0 has no parent and is ignored.
        if (parentIndex >= (recentDisplayList?.list?.size ?: 0) || parentIndex < 0) return
        val parentNode = recentDisplayList?.list?.get(parentIndex) ?: return
        // The node at parentIndex is unchanged by a removal below it, so its id matches the
        // CollapsingNode that was started.
        markExperienceOfTypeSuccessful<MultilevelPageTreeExperience.CollapsingNode> {
            it.pageId == parentNode.id
        }
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        // no experience is tracked for changed items
    }

    override fun onInserted(position: Int, count: Int) {
        val parentIndex = position - 1
        // The inserted row and the row before it must both exist in the new list; an insert at
        // position 0 has no parent row.
        if (position >= (recentDisplayList?.list?.size ?: 0) || parentIndex < 0) return
        val inserted = recentDisplayList?.list?.get(position)
        val parent = recentDisplayList?.list?.get(parentIndex)
        when {
            inserted is DisplayPageTreeNode && parent is DisplayPageTreeNode -> {
                // An example is expanding the node at index 2, which inserts its first child at
                // index 3. The child's parentId equals the row above's id, so ExpandingNode for
                // that id succeeds.
                if (inserted.page.parentId == parent.page.id) {
                    // child was added to page tree
                    markExperienceOfTypeSuccessful<MultilevelPageTreeExperience.ExpandingNode> {
                        it.pageId == parent.page.id
                    }
                } else if (inserted.page.parentId == parent.page.parentId) {
                    // child page was added
                    markExperienceOfTypeSuccessful<MultilevelPageTreeExperience.LoadingMoreChildren> {
                        it.parentPageId == parent.page.parentId
                    }
                }
            }
            // An error row placed under a node means its children failed to load, so the
            // ExpandingNode for the error's parent fails with that error.
            inserted is LoadChildrenErrorTreeNode && parent is DisplayPageTreeNode -> {
                markExperienceOfTypeFailed<MultilevelPageTreeExperience.ExpandingNode>(inserted.error) {
                    it.pageId == inserted.parent.id
                }
            }
            // An error row for loading more children fails the LoadingMoreChildren experience
            // keyed by the error's parent id.
            inserted is LoadMoreChildrenErrorTreeNode && parent is DisplayPageTreeNode -> {
                markExperienceOfTypeFailed<MultilevelPageTreeExperience.LoadingMoreChildren>(inserted.error) {
                    it.parentPageId == inserted.parent.id
                }
            }
        }
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        // no experience is tracked for moved items
    }
}
