/*
 * Shows one list at a time: the spaces list, a homeless-error view or a page list, rebuilt for
 * each TreeNavState that the injected TreeNavigationController emits while the view is attached.
 * Each switch slides the new list in from a side chosen by the navigation direction. Through
 * TreeSavedStateManager, keyed by TreeUpStack, it stores the outgoing list's state and restores
 * any stored state for the incoming list. Render states from TreeDataRenderStateStreamProvider
 * close the apdex timings opened for the spaces tab and for page-tree loads.
 */
package com.atlassian.android.confluence.core.feature.tree

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.atlassian.android.confluence.core.common.analytics.ApdexInfo
import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker
import com.atlassian.android.confluence.core.common.analytics.ContentLoadingApdexTracker
import com.atlassian.android.confluence.core.common.arch.rx.subscribeByLoggingError
import com.atlassian.android.confluence.core.common.error.ErrorAction
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.util.extension.asLifeCycleOwner
import com.atlassian.android.confluence.core.common.util.rx.subscribeWithErrorHandling
import com.atlassian.android.confluence.core.common.view.RefreshableView
import com.atlassian.android.confluence.core.common.view.RestorableView
import com.atlassian.android.confluence.core.di.service.DaggerService
import com.atlassian.android.confluence.core.feature.home.HomeScreenTabApdexTracker
import com.atlassian.android.confluence.core.feature.home.HomeTabs
import com.atlassian.android.confluence.core.feature.spaces.SpaceListView
import com.atlassian.android.confluence.core.feature.tree.di.TreeComponent
import com.atlassian.android.confluence.core.feature.tree.homeless.HomelessErrorView
import com.atlassian.android.confluence.core.feature.tree.page.PageListView
import com.atlassian.android.confluence.core.feature.tree.state.Direction
import com.atlassian.android.confluence.core.feature.tree.state.TreeNavState
import com.atlassian.android.confluence.core.feature.tree.state.TreeSavedStateManager
import com.atlassian.android.confluence.core.feature.tree.state.TreeUpStack
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

private const val TAG = "TreeView"

class TreeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle), RefreshableView {

  /**
   * Holds both subscriptions made in onAttachedToWindow; clear() rather than dispose() keeps it
   * usable, so a later re-attach can subscribe again.
   */
  private val disposables = CompositeDisposable()

  /**
   * Position whose list is currently shown and the key under which that list's state is saved
   * before it is replaced; null until the first render.
   */
  private var currentPosition: TreeUpStack? = null

  /**
   * Started on every DOWN navigation and ended by a PagesRendered or PagesLoadingErrorRendered
   * state.
   */
  private val pageTreeViewApdexTracker: ContentLoadingApdexTracker

  @Inject
  lateinit var treeNavigationController: TreeNavigationController

  @Inject
  lateinit var treeSavedStateManager: TreeSavedStateManager

  @Inject
  lateinit var confluenceSessionApdexTracker: ConfluenceSessionApdexTracker

  @Inject
  lateinit var homeScreenTabApdexTracker: HomeScreenTabApdexTracker

  @Inject
  lateinit var errorDispatcher: ErrorDispatcher

  @Inject
  lateinit var treeDataRenderStateStreamProvider: TreeDataRenderStateStreamProvider

  init {
    // Injection has to come first, because the lateinit trackers below are read in this same
    // block.
    DaggerService.getDaggerComponent<TreeComponent>(context).inject(this)

    // Apdex tracking
    homeScreenTabApdexTracker.trackApdex(context.asLifeCycleOwner()!!, HomeTabs.TREE, ApdexInfo(ConfluenceSessionApdexTracker.Task.VIEW_SPACES, null, emptyMap()))
    // The !! on asLifeCycleOwner() means this view needs a context that yields a lifecycle owner,
    // or construction throws.
    pageTreeViewApdexTracker = ContentLoadingApdexTracker(confluenceSessionApdexTracker, ApdexInfo(ConfluenceSessionApdexTracker.Task.VIEW_PAGE_TREE, null, emptyMap()))
    pageTreeViewApdexTracker.trackApdex(context.asLifeCycleOwner()!!)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    monitorRenderState()

    val navigationStates = treeNavigationController.streamTreeNavState()
    // Navigation errors go through handleNavigationError, and every emitted state is drawn by
    // render.
    disposables +=
        navigationStates.subscribeWithErrorHandling(
            errorDispatcher,
            onError = this::handleNavigationError,
            onNext = this::render)
  }

  override fun onDetachedFromWindow() {
    disposables.clear()
    super.onDetachedFromWindow()
  }

  override fun refresh() {
    // bubble the refresh to the children
    (getChildAt(0) as? RefreshableView)?.refresh()
  }

  override fun onSaveInstanceState(): Parcelable? {
    // Passing currentPosition back in stores the shown list's state and leaves the position
    // unchanged.
    saveViewState(currentPosition)
    return super.onSaveInstanceState()
  }

  private fun render(treeNavState: TreeNavState) {
    Sawyer.unsafe.v(TAG, "render() called with: treeNavState = [%s]", treeNavState)
    // Going down the tree leads to a page list, so start tracking its loading.
    if (treeNavState.direction == Direction.DOWN) {
      startPageTreeViewApdex()
    }
    renderList(treeNavState)
  }

  private fun monitorRenderState() {
    disposables += treeDataRenderStateStreamProvider.stream().subscribeByLoggingError(::onNewRenderedState)
  }

  private fun onNewRenderedState(state: RenderedState) {
    // Space outcomes go to the home-tab tracker and page outcomes go to the page-tree tracker.
    when (state) {
      is RenderedState.SpacesRendered -> homeScreenTabApdexTracker.onDataLoaded()
      is RenderedState.PagesRendered -> pageTreeViewApdexTracker.stop()
      is RenderedState.SpacesLoadingErrorRendered -> homeScreenTabApdexTracker.onErrored(state.error)
      is RenderedState.PagesLoadingErrorRendered -> pageTreeViewApdexTracker.contentError(state.error)
    }
  }

  private fun handleNavigationError(errorAction: ErrorAction): ErrorAction {
    homeScreenTabApdexTracker.onErrored(errorAction.t)
    // The failure still counts against the home-tab apdex, but the returned action stops a
    // snackbar from being shown.
    return errorAction.dontShowSnackbar()
  }

  /**
   * Renders a page/space list, sliding it in from the side of the navigation direction.
   */
  private fun renderList(state: TreeNavState) {
    // Save the current scroll position.
    saveViewState(state.upStack)
    removeAllViews()
    val slideTransition = Slide().apply {
      // animation direction
      slideEdge = if (state.direction == Direction.DOWN) {
        Gravity.RIGHT
      } else {
        Gravity.LEFT
      }
    }
    // Called before the child is replaced, so the later addView is animated. DOWN slides the new
    // list in from the right; any other direction slides it in from the left.
    TransitionManager.beginDelayedTransition(this, slideTransition)
    val listV = createViewForUpStack(state.upStack)

    // Go to saved scroll position if it exists.
    restoreViewState(listV, state.upStack)
    addView(listV)
  }

  private fun startPageTreeViewApdex() {
    pageTreeViewApdexTracker.start()
  }

  private fun createViewForUpStack(upStack: TreeUpStack): View = when (upStack.position) {
    TreeUpStack.UpStackPosition.SPACE_LIST -> SpaceListView(context)
    TreeUpStack.UpStackPosition.HOMELESS_ERROR -> HomelessErrorView(context)
    // The page list is rooted at the last entry of upStack.pages; an empty list would throw
    // IndexOutOfBoundsException here.
    TreeUpStack.UpStackPosition.PAGE -> PageListView.newInstance(context, upStack.pages[upStack.pages.size - 1])
    else -> throw IllegalArgumentException("Unknown type ${upStack.position}")
  }

  /**
   * Saves the view state of the current position in the navigation.
   *
   * @param position the tree position to save state for
   */
  private fun saveViewState(position: TreeUpStack?) {
    val oldView = getChildAt(0)
    // Nothing is saved on the first render (no currentPosition), or when the shown child does not
    // implement RestorableView.
    if (currentPosition != null && childCount == 1 && oldView is RestorableView) {
      treeSavedStateManager.put(currentPosition!!, oldView.onSaveInstanceState())
    }
    // Updated even when nothing was saved, so the next save uses the new key.
    currentPosition = position
  }

  private fun restoreViewState(listV: View, position: TreeUpStack) {
    // The cast assumes that any view built for a position with saved state is a RestorableView.
    // The entry is removed after use, so saved state is applied only once.
    if (treeSavedStateManager.contains(position)) {
      (listV as RestorableView).onRestoreInstanceState(treeSavedStateManager.get(position))
      treeSavedStateManager.remove(position)
    }
  }
}
