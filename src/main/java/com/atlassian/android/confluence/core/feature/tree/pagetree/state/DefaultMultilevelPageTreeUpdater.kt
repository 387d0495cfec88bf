/*
 * Turns each page tree event and the current state into a new state, a set of effects, both, or no
 * change, as a pure Mobius update function. The state moves from Loading or FullScreenError to
 * SuccessfulNetworkResponse when the first network answer arrives, and on to Loaded once a display
 * list exists. A display list that arrives first leads straight to Loaded, and the later answer
 * then only fills in createPageAllowed, so either order ends in Loaded. Most user actions are
 * acted on only in Loaded, and most handlers emit a node or view effect together with an analytics
 * effect and often an experience effect. A page move goes from ConfirmLocationChange to
 * LocationChangeConfirmed, which sets movePageProgress to Saving, and then to an outcome event,
 * where each failure resets it to Idle.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.state

import com.atlassian.android.confluence.core.common.error.ErrorDetails
import com.atlassian.android.confluence.core.common.error.UserMessage
import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.core.feature.tree.pagetree.ConfirmLocationChangeRequest
import com.atlassian.android.confluence.core.feature.tree.pagetree.MultilevelPageTreeFragment.Companion.MultilevelPageTreeRequest
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.MultilevelPageTreeAnalyticsEffect
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.MultilevelPageTreeEffect
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.MultilevelPageTreeExperienceEffect
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.MultilevelPageTreeViewEffect
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.PageTreeNodeEffect
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeState.MovePageProgress
import com.atlassian.android.confluence.core.feature.treeviewer.R
import com.spotify.mobius.Next
import com.spotify.mobius.Next.dispatch
import com.spotify.mobius.Next.next
import com.spotify.mobius.Next.noChange
import com.spotify.mobius.Update

/**
 * Holds no fields of its own, so every decision depends only on the incoming model and event;
 * anything that must survive between events has to live in MultilevelPageTreeState.
 */
class DefaultMultilevelPageTreeUpdater :
    Update<MultilevelPageTreeState, MultilevelPageTreeEvent, MultilevelPageTreeEffect> {

    /**
     * The when is exhaustive over the event types. dispatch keeps the model and emits effects,
     * next replaces the model and may emit effects, and noChange does neither, so no branch
     * performs side effects itself.
     */
    override fun update(
        model: MultilevelPageTreeState,
        event: MultilevelPageTreeEvent
    ):
        Next<MultilevelPageTreeState, MultilevelPageTreeEffect> = when (event) {
        is MultilevelPageTreeEvent.NewDisplayListAvailable -> onNewDisplayListAvailable(model, event)

        is MultilevelPageTreeEvent.InitialSpaceTreeLoadingFailed -> onInitialSpaceTreeLoadingFailed(
            model, event
        )

        is MultilevelPageTreeEvent.InitialSpaceTreeLoaded ->
            onInitialResponseAvailable(event.createPageAllowed, isResponsePartial = false, model)

        is MultilevelPageTreeEvent.InitialSpaceTreeForPageLoaded ->
            onInitialResponseAvailable(event.createPageAllowed, event.isResponsePartial, model)

        is MultilevelPageTreeEvent.ToggleNodeRequested -> {
            // Toggling needs the home page of the current display list, so the event is ignored
            // until the tree is Loaded.
            if (model is MultilevelPageTreeState.Loaded) {
                val node = event.node
                val pageTree = model.pageTreeDisplayList
                dispatch(
                    setOf(
                        PageTreeNodeEffect.ToggleNode(node, pageTree.homePage),
                        MultilevelPageTreeAnalyticsEffect.ToggleTreeNodeClicked(node),
                        MultilevelPageTreeExperienceEffect.TogglingNode(node)
                    )
                )
            } else {
                noChange()
            }
        }

        is MultilevelPageTreeEvent.RetryExpandRequested -> {
            // Same guard as toggling; the retry reports RetryExpandButtonClicked and reuses the
            // ExpandingNode experience effect instead of TogglingNode.
            if (model is MultilevelPageTreeState.Loaded) {
                val node = event.node
                val pageTree = model.pageTreeDisplayList
                dispatch(
                    setOf(
                        PageTreeNodeEffect.RetryExpandNode(node, pageTree.homePage),
                        MultilevelPageTreeAnalyticsEffect.RetryExpandButtonClicked(node),
                        MultilevelPageTreeExperienceEffect.ExpandingNode(node)
                    )
                )
            } else {
                noChange()
            }
        }

        is MultilevelPageTreeEvent.TreeNodeClicked -> {
            // A tap either opens the page or, in location picker mode, starts a move;
            // openPageOrInitLocationChange makes that choice.
            if (model is MultilevelPageTreeState.Loaded) {
                openPageOrInitLocationChange(model, event.node)
            } else {
                noChange()
            }
        }

        MultilevelPageTreeEvent.RetryRequest -> {
            // A retry only makes sense from the full screen error, which keeps the request that
            // failed. The state stays FullScreenError here and changes only when a later response,
            // display list or failure event arrives.
            if (model is MultilevelPageTreeState.FullScreenError) {
                val request = model.request
                dispatch(
                    setOf(
                        MultilevelPageTreeEffect.LoadMultilevelPageTree(
                            request
                        ),
                        MultilevelPageTreeAnalyticsEffect.RetryLoadingPageTreeButtonClicked(
                            request
                        ),
                        MultilevelPageTreeExperienceEffect.LoadingInitialPageTree
                    )
                )
            } else
                noChange()
        }

        MultilevelPageTreeEvent.HomeButtonClicked -> {
            // Without a home page in the current display list the button does nothing, which keeps
            // the non-null assertion on the next line from being reached with null.
            if (model is MultilevelPageTreeState.Loaded && model.pageTreeDisplayList.homePage != null) {
                onOverviewClicked(model, model.pageTreeDisplayList.homePage!!)
            } else {
                noChange()
            }
        }

        is MultilevelPageTreeEvent.LoadMoreChildrenRequested -> {
            // Unlike toggling, homePage is passed on as it is and may be null here.
            if (model is MultilevelPageTreeState.Loaded) {
                val node = event.node
                val homePage = model.pageTreeDisplayList.homePage
                dispatch(
                    setOf(
                        PageTreeNodeEffect.LoadMoreChildren(node, homePage),
                        MultilevelPageTreeAnalyticsEffect.LoadMorePagesClicked(node),
                        MultilevelPageTreeExperienceEffect.LoadingMoreChildren(node)
                    )
                )
            } else {
                noChange()
            }
        }

        is MultilevelPageTreeEvent.RetryLoadMoreChildrenRequested -> {
            // The retry uses the same LoadingMoreChildren experience effect as the first attempt;
            // only the node effect and the analytics effect differ.
            if (model is MultilevelPageTreeState.Loaded) {
                val node = event.node
                val homePage = model.pageTreeDisplayList.homePage
                dispatch(
                    setOf(
                        PageTreeNodeEffect.RetryLoadMoreChildren(node, homePage),
                        MultilevelPageTreeAnalyticsEffect.RetryLoadMoreButtonClicked(node),
                        MultilevelPageTreeExperienceEffect.LoadingMoreChildren(node)
                    )
                )
            } else {
                noChange()
            }
        }

        is MultilevelPageTreeEvent.ScheduledScrollEvent -> {
            // The requested page's position is looked up again in the current display list and a
            // scroll is dispatched only when it differs from the index recorded when the tree
            // first loaded. For example, a page recorded at index 4 that now sits at index 9 after
            // nodes above it expanded gives ScrollToIndex(9), while one still at 4 gives no
            // change.
            if (model is MultilevelPageTreeState.Loaded && model.requestedPage != null) {
                val pageIndexInList = model.pageTreeDisplayList.list.indexOfFirst {
                    it.id == model.requestedPage!!.pageId
                }
                if (pageIndexInList != model.requestedPage!!.initialPageIndexInCachedTree) {
                    dispatch(setOf(MultilevelPageTreeViewEffect.ScrollToIndex(pageIndexInList)))
                } else
                    noChange()
            } else noChange()
        }

        is MultilevelPageTreeEvent.LocationChangeConfirmed -> onLocationChangeConfirmed(
            event,
            model
        )

        is MultilevelPageTreeEvent.LocationChangeDenied ->
            dispatch(setOf(MultilevelPageTreeAnalyticsEffect.DeclinePageMoveClicked))

        is MultilevelPageTreeEvent.ErrorMovingPage -> {
            // The failure is always recorded with isLocationInvalid false. The page id is null
            // when no requested page is stored. Resetting movePageProgress to Idle takes the
            // screen out of the saving state that locationChangeOnTapConfirmed entered.
            if (model is MultilevelPageTreeState.Loaded) {
                val effects = mutableSetOf<MultilevelPageTreeEffect>()
                val errorDetails = event.errorDetails
                effects.add(
                    MultilevelPageTreeAnalyticsEffect.PageMoveFailed(
                        model.requestedPage?.pageId,
                        event.newParent,
                        isLocationInvalid = false,
                        error = event.error
                    )
                )
                // Only error details that carry a user message produce a snackbar; any other error
                // is recorded in analytics alone.
                if (errorDetails is ErrorDetails.NeedsUserMessage) {
                    val userMessage = errorDetails.userMessage
                    effects.add(MultilevelPageTreeViewEffect.ShowSnackbar(userMessage))
                }
                next(
                    model.copy(movePageProgress = MovePageProgress.Idle),
                    effects.toSet()
                )
            } else {
                noChange()
            }
        }

        is MultilevelPageTreeEvent.InvalidLocation -> {
            // The message is a string resource id wrapped in UserMessage.FromResource. The
            // analytics effect marks the location as invalid and has no throwable to report.
            if (model is MultilevelPageTreeState.Loaded) {
                next(
                    model.copy(movePageProgress = MovePageProgress.Idle),
                    setOf(
                        MultilevelPageTreeViewEffect.ShowSnackbar(
                            UserMessage.FromResource(event.errorMessage)
                        ),
                        MultilevelPageTreeAnalyticsEffect.PageMoveFailed(
                            pageId = model.requestedPage?.pageId,
                            newParent = event.newParent,
                            isLocationInvalid = true,
                            error = null
                        )
                    )
                )
            } else noChange()
        }
        is MultilevelPageTreeEvent.UnknownErrorDuringLocationChange -> {
            // The positional arguments are page id, new parent, isLocationInvalid set to false,
            // and the error; like the other move failures it returns movePageProgress to Idle.
            if (model is MultilevelPageTreeState.Loaded) {
                next(
                    model.copy(movePageProgress = MovePageProgress.Idle), setOf(
                        MultilevelPageTreeViewEffect.ShowSnackbar(
                            UserMessage.FromResource(event.errorMessage)
                        ),
                        MultilevelPageTreeAnalyticsEffect.PageMoveFailed(
                            model.requestedPage?.pageId,
                            event.newParent,
                            false,
                            event.error
                        )
                    )
                )
            } else {
                noChange()
            }
        }

        is MultilevelPageTreeEvent.LocationChanged -> {
            // Handled in any state. The page id is null outside Loaded or when no requested page
            // is stored, and the model, including movePageProgress, is left untouched.
            val pageToMoveId =
                (model as? MultilevelPageTreeState.Loaded)?.requestedPage?.pageId
            dispatch(
                setOf(
                    MultilevelPageTreeViewEffect.ConcludeWithLocationUpdate,
                    MultilevelPageTreeAnalyticsEffect.PageMoveCommitted(
                        pageToMoveId,
                        event.newParent
                    )
                )
            )
        }

        is MultilevelPageTreeEvent.CreateRootPageClicked -> {
            // Creating needs the permission flag and request held by Loaded, so earlier states
            // ignore the click.
            if (model is MultilevelPageTreeState.Loaded)
                onCreateRootPageClicked(model)
            else noChange()
        }

        is MultilevelPageTreeEvent.CreatePageClicked -> {
            // Same guard as the root page button; the tapped node arrives in the event.
            if (model is MultilevelPageTreeState.Loaded)
                onCreatePageClicked(model, event)
            else noChange()
        }

        is MultilevelPageTreeEvent.LoadMoreChildrenFailed -> {
            // Load more failures only feed analytics: no state change, no user message, and the
            // same effect for the first attempt and the retry.
            onLoadMoreChildrenFailed(event.node, event.error)
        }

        is MultilevelPageTreeEvent.RetryLoadMoreChildrenFailed -> {
            onLoadMoreChildrenFailed(event.node, event.error)
        }

        is MultilevelPageTreeEvent.ToggleNodeFailed -> {
            // Expand failures from a toggle and from a retry are reported alike through
            // onExpandFailed, without touching state.
            onExpandFailed(event.node, event.error)
        }

        is MultilevelPageTreeEvent.RetryExpandFailed -> {
            onExpandFailed(event.node, event.error)
        }

        is MultilevelPageTreeEvent.ExternalCollaboratorsBannerLoaded -> {
            // The banner flag can be set before or after the display list arrives. When it is set
            // in SuccessfulNetworkResponse, onNewDisplayListAvailable carries it into Loaded.
            if (model !is MultilevelPageTreeState.Loaded &&
                model !is MultilevelPageTreeState.SuccessfulNetworkResponse
            )
                noChange()
            else {
                // A separate branch per state is needed because each state type has its own
                // generated copy method.
                val newModel = when (model) {
                    is MultilevelPageTreeState.Loaded -> {
                        model.copy(showExternalCollaboratorsBanner = true)
                    }
                    is MultilevelPageTreeState.SuccessfulNetworkResponse -> {
                        model.copy(showExternalCollaboratorsBanner = true)
                    }
                    else -> {
                        model // should not arrive here, as we validate it previously on the method
                    }
                }

                next(
                    newModel,
                    setOf(MultilevelPageTreeAnalyticsEffect.ExternalCollaboratorsBannerViewed)
                )
            }
        }

        is MultilevelPageTreeEvent.DragMoveEvent.DropEvent -> {
            // A drop does not move anything yet. The view is asked to confirm, and a confirmation
            // comes back through LocationChangeConfirmed as an OnDropConfirmRequest.
            dispatch(
                setOf(
                    MultilevelPageTreeViewEffect.ConfirmLocationChange(
                        request = event.toConfirmLocationChangeOnDropRequest()
                    )
                )
            )
        }

        is MultilevelPageTreeEvent.DragMoveEvent.DragNodesAdded,
        is MultilevelPageTreeEvent.DragMoveEvent.DragNodesRemoved,
        is MultilevelPageTreeEvent.DragMoveEvent.DragSucceeded -> noChange()

        is MultilevelPageTreeEvent.DragMoveEvent.DragStarted -> dispatch(setOf(event.toDragMoveEffect()))

        is MultilevelPageTreeEvent.DragMoveEvent.DragFailed -> onDragFailed(model, event)

        is MultilevelPageTreeEvent.DragMoveEvent.DragEnded -> dispatch(setOf(event.toDragMoveEffect()))

        is MultilevelPageTreeEvent.ExternalCollaboratorsBannerLinkClicked -> {
            // The link click is only recorded; navigation, if any, is not handled in this update
            // function.
            dispatch(
                setOf(
                    MultilevelPageTreeAnalyticsEffect.ExternalCollaboratorsBannerLinkClicked
                )
            )
        }
    }

    /**
     * Outside Loaded, and inside it when the error details carry no user message, the failure
     * produces no effect at all, not even analytics.
     */
    private fun onDragFailed(
        model: MultilevelPageTreeState,
        event: MultilevelPageTreeEvent.DragMoveEvent.DragFailed
    ): Next<MultilevelPageTreeState, MultilevelPageTreeEffect> {
        return if (model !is MultilevelPageTreeState.Loaded) noChange() else {
            val errorDetails = event.errorDetails
            if (errorDetails is ErrorDetails.NeedsUserMessage) {
                dispatch(
                    setOf(
                        MultilevelPageTreeViewEffect.ShowSnackbar(
                            errorDetails.userMessage
                        )
                    )
                )
            } else {
                noChange()
            }
        }
    }

    /**
     * The two confirmation paths differ: a tap confirmation emits SetNewLocation and moves to
     * Saving, while a drop confirmation only converts the request into a drag effect and leaves
     * the state as it is.
     */
    private fun onLocationChangeConfirmed(
        event: MultilevelPageTreeEvent.LocationChangeConfirmed,
        model: MultilevelPageTreeState
    ): Next<MultilevelPageTreeState, MultilevelPageTreeEffect> {
        return if (model !is MultilevelPageTreeState.Loaded) noChange() else when (val request =
            event.request) {
            is ConfirmLocationChangeRequest.ConfirmNewParentOnTap ->
                locationChangeOnTapConfirmed(model, request.newParent)
            is ConfirmLocationChangeRequest.OnDropConfirmRequest -> {
                dispatch(setOf(request.toDragEffect()))
            }
        }
    }

    /**
     * Works out where the requested page sits in the first display list and which scroll or
     * highlight effects follow. When the requested page is the home page, no scroll is needed.
     */
    private fun getInitialDisplayListMetadata(
        request: MultilevelPageTreeRequest.TreeForPageInSpace,
        event: MultilevelPageTreeEvent.NewDisplayListAvailable
    ): InitialDisplayListMetadata {
        val loadedTreeNeedsScroll = request.pageId != event.displayList.homePage?.id
        return if (loadedTreeNeedsScroll) {
            val requestedPageIndexInList = event.displayList.list.indexOfFirst {
                it.id == request.pageId
            }
            // Depth is the node's displayDepth plus one, so a node shown at displayDepth 2 reports
            // 3; a page missing from the list reports -1.
            val depth =
                if (requestedPageIndexInList != -1) {
                    event.displayList.list[requestedPageIndexInList].displayDepth + 1
                } else {
                    -1
                }
            // Scrolls at once and also schedules a later scroll check 200 ms on; the requested
            // page's index is kept in RequestedPage for that comparison.
            val scheduleScrollEvent = setOf(
                MultilevelPageTreeViewEffect.ScrollToIndex(requestedPageIndexInList),
                MultilevelPageTreeEffect.ScheduleScrollEventAfter(timeoutInMillis = 200)
            )
            InitialDisplayListMetadata(
                requestedPageIndexInList, depth, scheduleScrollEvent
            )
        } else {
            // For the home page the index is -1 and the depth 0, and the overview is highlighted
            // only when the request asks for it.
            InitialDisplayListMetadata(
                -1, 0,
                if (request.highlightOverview)
                    setOf(MultilevelPageTreeViewEffect.HighlightOverview)
                else emptySet()
            )
        }
    }

    /**
     * Shared by the first load more attempt and its retry, so both report the same analytics
     * effect.
     */
    private fun onLoadMoreChildrenFailed(
        node: DisplayPageTreeNode,
        error: Throwable?
    ): Next<MultilevelPageTreeState, MultilevelPageTreeEffect> {
        return dispatch(
            setOf(
                MultilevelPageTreeAnalyticsEffect.LoadMoreChildrenFailed(
                    node,
                    error
                )
            )
        )
    }

    /**
     * Shared by toggle and retry expand failures; only analytics is emitted.
     */
    private fun onExpandFailed(
        node: DisplayPageTreeNode,
        error: Throwable?
    ): Next<MultilevelPageTreeState, MultilevelPageTreeEffect> {
        return dispatch(setOf(MultilevelPageTreeAnalyticsEffect.ExpandNodeFailed(node, error)))
    }

    /**
     * createPageAllowed has three values. Null means the permission answer has not arrived, which
     * happens when the display list reached Loaded first; true starts creating under the tapped
     * node's page; false explains the missing permission. The analytics effect carries the same
     * value.
     */
    private fun onCreatePageClicked(
        loadedData: MultilevelPageTreeState.Loaded,
        event: MultilevelPageTreeEvent.CreatePageClicked
    ): Next<MultilevelPageTreeState, MultilevelPageTreeEffect> {
        val createPageClickedEffect =
            MultilevelPageTreeAnalyticsEffect.CreateContextualPageClicked(
                event.parentNode,
                loadedData.createPageAllowed
            )

        val canCreatePageUnderPage = loadedData.createPageAllowed

        val viewEffect = when (canCreatePageUnderPage) {
            null -> MultilevelPageTreeViewEffect.ShowSnackbar(
                UserMessage.FromResource(R.string.permission_not_loaded_yet)
            )
            true -> MultilevelPageTreeViewEffect.InitCreatePageUnder(event.parentNode.page)
            false -> MultilevelPageTreeViewEffect.ShowSnackbar(
                UserMessage.FromResource(R.string.publish_page_error_permission_message)
            )
        }
        return dispatch(
            setOf(
                viewEffect,
                createPageClickedEffect
            )
        )
    }

    /**
     * With permission, a root page is created under the home page when one exists, otherwise
     * directly in the space identified by the request's spaceKey. The analytics effect records
     * both whether a home page exists and the permission value.
     */
    private fun onCreateRootPageClicked(
        loadedData: MultilevelPageTreeState.Loaded
    ): Next<MultilevelPageTreeState, MultilevelPageTreeEffect> {
        val homePage = loadedData.pageTreeDisplayList.homePage
        val createPageClicked =
            MultilevelPageTreeAnalyticsEffect.CreateRootPageButtonClicked(
                homePageAvailable = homePage != null,
                isCreatePageAllowed = loadedData.createPageAllowed
            )

        val canCreatePageUnderPage = loadedData.createPageAllowed

        val viewEffect = when (canCreatePageUnderPage) {
            null -> MultilevelPageTreeViewEffect.ShowSnackbar(
                UserMessage.FromResource(R.string.permission_not_loaded_yet)
            )
            true -> {
                if (homePage != null) {
                    MultilevelPageTreeViewEffect.InitCreatePageUnder(homePage)
                } else {
                    MultilevelPageTreeViewEffect.InitCreatePageInSpace(loadedData.request.spaceKey)
                }
            }
            false -> MultilevelPageTreeViewEffect.ShowSnackbar(
                UserMessage.FromResource(R.string.publish_page_error_permission_message)
            )
        }

        return dispatch(
            setOf(
                viewEffect,
                createPageClicked
            )
        )
    }

    /**
     * InitialSpaceTreeLoaded always passes isResponsePartial false; only the page-specific load
     * can report a partial response. From Loading or FullScreenError the state becomes
     * SuccessfulNetworkResponse and waits for a display list. In Loaded the existing list is kept
     * and only the permission is updated. In any other state, such as a second response, nothing
     * changes.
     */
    private fun onInitialResponseAvailable(
        createPageAllowed: Boolean,
        isResponsePartial: Boolean,
        model: MultilevelPageTreeState
    ): Next<MultilevelPageTreeState, MultilevelPageTreeEffect> {
        return when (model) {
            is MultilevelPageTreeState.Loading,
            is MultilevelPageTreeState.FullScreenError -> {
                val request = model.request

                val effects = mutableSetOf<MultilevelPageTreeEffect>(
                    MultilevelPageTreeAnalyticsEffect.InitialPageTreeResponseLoaded(
                        request!!,
                        isResponsePartial,
                        createPageAllowed
                    ),
                    MultilevelPageTreeExperienceEffect.InitialPageTreeResponseAvailable
                )
                // The banner is requested here only on the way out of Loading, so a response that
                // follows a retry from FullScreenError does not request it again.
                if (model is MultilevelPageTreeState.Loading) {
                    effects.add(
                        MultilevelPageTreeEffect.LoadExternalCollaboratorsBanner(
                            request.spaceKey,
                            request.containsExternalCollaborators
                        )
                    )
                }

                next(
                    MultilevelPageTreeState.SuccessfulNetworkResponse(
                        request,
                        createPageAllowed
                    ),
                    effects.toSet()
                )
            }
            is MultilevelPageTreeState.Loaded -> {
                // In Loaded the banner load is always requested together with the analytics and
                // experience effects.
                val request = model.request

                next(
                    model.copy(createPageAllowed = createPageAllowed),
                    setOf(
                        MultilevelPageTreeEffect.LoadExternalCollaboratorsBanner(
                            request.spaceKey,
                            request.containsExternalCollaborators
                        ),
                        MultilevelPageTreeAnalyticsEffect.InitialPageTreeResponseLoaded(
                            request,
                            isResponsePartial,
                            createPageAllowed
                        ),
                        MultilevelPageTreeExperienceEffect.InitialPageTreeResponseAvailable
                    )
                )
            }
            else -> noChange()
        }
    }

    /**
     * In location picker mode, tapping the overview proposes the home page as the new parent
     * instead of opening it; analytics records which mode was active.
     */
    private fun onOverviewClicked(
        loadedState: MultilevelPageTreeState.Loaded,
        page: TreePage
    ): Next<MultilevelPageTreeState, MultilevelPageTreeEffect> {
        return if (loadedState.request.isLocationPicker) {
            dispatch(
                setOf(
                    MultilevelPageTreeViewEffect.ConfirmLocationChange(
                        ConfirmLocationChangeRequest.ConfirmNewParentOnTap(page)
                    ),
                    MultilevelPageTreeAnalyticsEffect.OverviewSectionClicked(isLocationPicker = true)
                )
            )
        } else {
            dispatch(
                setOf(
                    MultilevelPageTreeViewEffect.OpenPage(page),
                    MultilevelPageTreeAnalyticsEffect.OverviewSectionClicked(isLocationPicker = false)
                )
            )
        }
    }

    /**
     * Mirrors onOverviewClicked for any tree node, proposing or opening node.page depending on the
     * picker flag.
     */
    private fun openPageOrInitLocationChange(
        loadedState: MultilevelPageTreeState.Loaded,
        node: DisplayPageTreeNode
    ): Next<MultilevelPageTreeState, MultilevelPageTreeEffect> {
        return if (loadedState.request.isLocationPicker) {
            dispatch(
                setOf(
                    MultilevelPageTreeViewEffect.ConfirmLocationChange(
                        request = ConfirmLocationChangeRequest.ConfirmNewParentOnTap(node.page)
                    ),
                    MultilevelPageTreeAnalyticsEffect.PageTreeNodeClicked(
                        node,
                        isLocationPicker = true
                    )
                )
            )
        } else {
            dispatch(
                setOf(
                    MultilevelPageTreeViewEffect.OpenPage(node.page),
                    MultilevelPageTreeAnalyticsEffect.PageTreeNodeClicked(
                        node,
                        isLocationPicker = false
                    )
                )
            )
        }
    }

    /**
     * The first display list builds Loaded. From Loading or FullScreenError the permission is
     * still unknown, so null is passed and the banner defaults to false; from
     * SuccessfulNetworkResponse both the permission and the banner flag carry over. Later lists
     * only replace pageTreeDisplayList, so requestedPage keeps the index recorded at first load.
     */
    private fun onNewDisplayListAvailable(
        model: MultilevelPageTreeState,
        event: MultilevelPageTreeEvent.NewDisplayListAvailable
    ): Next<MultilevelPageTreeState, MultilevelPageTreeEffect> {
        return when (model) {
            is MultilevelPageTreeState.Loading -> {
                onInitialDisplayListAvailable(model.request, event, null)
            }
            is MultilevelPageTreeState.FullScreenError -> {
                onInitialDisplayListAvailable(model.request, event, null)
            }
            is MultilevelPageTreeState.SuccessfulNetworkResponse -> {
                onInitialDisplayListAvailable(
                    model.request,
                    event,
                    model.createPageAllowed,
                    model.showExternalCollaboratorsBanner
                )
            }
            is MultilevelPageTreeState.Loaded -> {
                val displayList = event.displayList

                next(
                    model.copy(pageTreeDisplayList = displayList),
                    setOf(
                        MultilevelPageTreeAnalyticsEffect.DisplayListUpdated(displayList),
                        MultilevelPageTreeExperienceEffect.NewDisplayListAvailable(displayList)
                    )
                )
            }
            else -> noChange()
        }
    }

    /**
     * Only a TreeForPageInSpace request gets a RequestedPage and the scroll or highlight effects
     * from getInitialDisplayListMetadata. Other requests build Loaded without a RequestedPage
     * argument and report a requested page depth of -1.
     */
    private fun onInitialDisplayListAvailable(
        request: MultilevelPageTreeRequest,
        event: MultilevelPageTreeEvent.NewDisplayListAvailable,
        createPageAllowed: Boolean?,
        showExternalCollaboratorsBanner: Boolean = false
    ): Next<MultilevelPageTreeState, MultilevelPageTreeEffect> {
        return when (request) {
            is MultilevelPageTreeRequest.TreeForPageInSpace -> {
                val initialDisplayListMetadata =
                    getInitialDisplayListMetadata(request, event)

                // The recorded index lets a later scroll check see whether the page has moved in
                // the list since it first loaded.
                next(
                    MultilevelPageTreeState.Loaded(
                        request,
                        event.displayList,
                        createPageAllowed,
                        RequestedPage(
                            request.pageId,
                            request.spaceKey,
                            initialDisplayListMetadata.requestedPageIndexInList
                        ),
                        showExternalCollaboratorsBanner = showExternalCollaboratorsBanner
                    ),
                    initialDisplayListMetadata.highlightEffects +
                        setOf(
                            MultilevelPageTreeAnalyticsEffect.InitialDisplayListAvailable(
                                event.displayList,
                                requestedPageDepth = initialDisplayListMetadata.requestedPageDepthInTree
                            ),
                            MultilevelPageTreeExperienceEffect.NewDisplayListAvailable(
                                event.displayList
                            )
                        )
                )
            }
            else -> next(
                MultilevelPageTreeState.Loaded(
                    request,
                    event.displayList,
                    createPageAllowed,
                    showExternalCollaboratorsBanner = showExternalCollaboratorsBanner
                ),
                setOf(
                    MultilevelPageTreeAnalyticsEffect.InitialDisplayListAvailable(
                        event.displayList,
                        requestedPageDepth = -1
                    ),
                    MultilevelPageTreeExperienceEffect.NewDisplayListAvailable(event.displayList)
                )
            )
        }
    }

    /**
     * The analytics and experience failure effects are emitted in every state. Loading becomes a
     * full screen error; Loaded keeps its tree and shows a snackbar unless the event forces the
     * full screen error; any other state keeps its state and gets only the generic effects.
     */
    private fun onInitialSpaceTreeLoadingFailed(
        model: MultilevelPageTreeState,
        event: MultilevelPageTreeEvent.InitialSpaceTreeLoadingFailed
    ): Next<MultilevelPageTreeState, MultilevelPageTreeEffect> {
        val genericEffects = setOf(
            MultilevelPageTreeAnalyticsEffect.InitialPageTreeRequestFailed(
                request = event.request,
                error = event.error
            ),
            MultilevelPageTreeExperienceEffect.InitialPageTreeRequestFailed(event.error)
        )
        return when (model) {
            is MultilevelPageTreeState.Loading -> {
                next(
                    MultilevelPageTreeState.FullScreenError(model.request, event.userMessage),
                    genericEffects
                )
            }
            is MultilevelPageTreeState.Loaded -> {
                if (event.forceFullscreenError) {
                    next(
                        MultilevelPageTreeState.FullScreenError(model.request, event.userMessage),
                        genericEffects
                    )
                } else {
                    dispatch(
                        genericEffects +
                            MultilevelPageTreeViewEffect.ShowSnackbar(
                                event.userMessage
                            )
                    )
                }
            }
            else ->
                dispatch(genericEffects)
        }
    }

    /**
     * Index and depth are -1 when the requested page is absent from the list; for the home page
     * the index is -1 and the depth 0. highlightEffects holds the scroll or overview highlight
     * effects that are added to the Loaded transition.
     */
    data class InitialDisplayListMetadata(
        val requestedPageIndexInList: Int,
        val requestedPageDepthInTree: Int,
        val highlightEffects: Set<MultilevelPageTreeEffect>
    )

    /**
     * The new location is set within the space of the current request, and movePageProgress stays
     * Saving until a move failure event resets it to Idle.
     */
    private fun locationChangeOnTapConfirmed(
        loadedState: MultilevelPageTreeState.Loaded,
        newParent: TreePage
    ): Next<MultilevelPageTreeState, MultilevelPageTreeEffect> {

        val effects = setOf(
            MultilevelPageTreeEffect.SetNewLocation(newParent, loadedState.request.spaceKey),
            MultilevelPageTreeAnalyticsEffect.ConfirmPageMoveClicked(
                loadedState.requestedPage?.pageId,
                newParent = newParent
            )
        )

        return next(
            loadedState.copy(movePageProgress = MovePageProgress.Saving),
            effects
        )
    }
}
