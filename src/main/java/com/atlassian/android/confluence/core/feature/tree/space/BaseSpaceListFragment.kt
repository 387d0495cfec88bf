/*
 * Provides the shared base for fragments that show a paged list of spaces, with analytics,
 * navigation, starring with undo, and error reporting; subclasses supply the RecyclerView, the
 * star use case, the tracker, the navigator and the error dispatcher. onCreate starts the tracker,
 * and the paging layer later reports its first load or load error through handle, which ends the
 * tracked experience. A star click runs the request in the background while an undo snackbar is
 * shown. The snackbar's answer decides whether the request is cancelled and reversed or awaited
 * and tracked.
 */
package com.atlassian.android.confluence.core.feature.tree.space

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.confluence.core.common.arch.coroutine.toExceptionHandler
import com.atlassian.android.confluence.core.common.error.ErrorAction
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.internal.view.MessageView
import com.atlassian.android.confluence.core.common.util.showUndoSnackbar
import com.atlassian.android.confluence.core.common.view.RefreshableFragment
import com.atlassian.android.confluence.core.common.view.ScrollToTopable
import com.atlassian.android.confluence.core.feature.tree.nav.SpaceNavigator
import com.atlassian.android.confluence.core.feature.tree.space.commonlist.SpaceListItem
import com.atlassian.android.confluence.core.feature.treeviewer.R
import com.atlassian.android.confluence.paging.connector.mobius.PagedListEffect
import com.atlassian.android.confluence.paging.connector.mobius.PagedListEffectHandler
import com.atlassian.android.confluence.paging.view.StandardPagingListView
import com.atlassian.confluence.core.flightcontrol.OperationResult
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

abstract class BaseSpaceListFragment : Fragment(), ScrollToTopable, RefreshableFragment,
    PagedListEffectHandler {
    abstract fun requireRecyclerView(): RecyclerView
    protected abstract val starSpaceUseCase: StarSpaceUseCase
    protected abstract val tracker: SpaceListCombinedTracker
    protected abstract val spaceNavigator: SpaceNavigator
    protected abstract val errorDispatcher: ErrorDispatcher
    /**
     * Lazy so that the abstract errorDispatcher is not read until first use, after the subclass
     * has set its own properties.
     */
    private val exceptionHandler: CoroutineExceptionHandler by lazy { errorDispatcher.toExceptionHandler { it } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any load effect reaches handle, so the tracked experiences are open before
        // loaded or fail closes them; the fragment serves as the LifecycleOwner for apdex
        // tracking.
        tracker.started(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return StandardPagingListView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            // Subclasses change the empty list view by overriding makeEmptyStateView rather than
            // by replacing this view.
            emptyStateViewMaker = ::makeEmptyStateView
        }
    }

    protected open fun onSpaceClick(space: SpaceListItem, section: SpaceSection) {
        tracker.spaceClicked(space.treeSpace.id, section)
        spaceNavigator.navigateToSpace(space.treeSpace)
    }

    protected open fun onStarClicked(space: SpaceListItem) {
        lifecycleScope.launch(exceptionHandler) {
            // Taken from the item as it was when clicked: a starred space gives false, so the
            // request unstars it.
            val newState = !space.isStarred

            // The change is applied right away; if the user undoes it, the request is cancelled
            // and the previous state is restored.
            val deferredResult = async {
                starSpaceUseCase.setStarred(
                    space.key,
                    newState
                )
            }
            val message =
                requireContext().getString(
                    if (newState) R.string.starred_space_message else R.string.unstarred_space_message,
                    space.name
                )

            // True when the user chose undo; the coroutine continues only after the snackbar has
            // given its answer.
            val wasUndone = requireView().showUndoSnackbar(message)
            if (wasUndone) {
                // Waits for the first request to stop so it can't overlap the reverse call; any
                // exception from cancelling is dropped.
                runCatching { deferredResult.cancelAndJoin() }
                // Sends the original state back; its result is not awaited for tracking.
                starSpaceUseCase.setStarred(space.key, !newState)
            } else {
                // A failure thrown inside setStarred comes out of the coroutine here and goes to
                // exceptionHandler.
                val result = deferredResult.await()
                // Only a Success result is tracked, with the state that was requested.
                if (result is OperationResult.Success) {
                    tracker.starUnstarSuccess(space.id, newState)
                }
                // TODO: Handle the failure case
            }
        }
    }

    override fun scrollToTop() {
        // Position 0 is the first item, so the list animates back to the top.
        requireRecyclerView().smoothScrollToPosition(0)
    }

    protected open fun makeEmptyStateView(context: Context, parent: ViewGroup): View {
        return MessageView(context).apply {
            bind(
                R.drawable.ic_empty_spaces,
                R.string.spaces_empty_state_heading,
                R.string.spaces_empty_state_body
            )
        }
    }

    /**
     * FirstLoad ends the tracked experience as a success, LoadingError shows the error and then
     * records it as a failure, and any other effect is ignored.
     */
    override fun handle(effect: PagedListEffect) {
        if (effect == PagedListEffect.FirstLoad) {
            tracker.loaded()
        } else if (effect is PagedListEffect.LoadingError) {
            errorDispatcher.dispatchError(ErrorAction.default(effect.error))
            tracker.fail(effect.error)
        }
    }
}
