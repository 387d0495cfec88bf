/*
 * Defines the analytics effects that the multilevel page tree screen emits, as one sealed family
 * under MultilevelPageTreeEffect. Each variant stores its inputs as constructor properties and
 * builds its event once, when the instance is created. It does so through the shared helpers
 * clickedButtonUiEvent, clickedListItemUiEvent, taskSucceededTrackEvent and taskFailedTrackEvent.
 * Screen display is a ScreenEffect, user clicks are UiEffects, and load, expand and move outcomes
 * are TrackEffects. Every variant reports the same screen, Screen.MultilevelPageTreeScreen, with
 * LogType.Object.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.effect

import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.common.analytics.ScreenEvent
import com.atlassian.android.confluence.core.common.analytics.TrackEvent
import com.atlassian.android.confluence.core.common.analytics.UiEvent
import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.core.feature.tree.pagetree.MultilevelPageTreeFragment
import com.atlassian.android.confluence.core.feature.tree.pagetree.MultilevelPageTreeFragment.Companion.MultilevelPageTreeRequest.TreeForPageInSpace
import com.atlassian.android.confluence.core.feature.tree.pagetree.PageTreeDisplayList
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.DisplayPageTreeNode
import com.atlassian.android.confluence.core.feature.tree.space.externalcollaborators.analytics.ExternalCollaboratorsBannerUiEvents
import com.atlassian.android.confluence.mobius.analytics.LogType
import com.atlassian.android.confluence.mobius.analytics.ScreenEffect
import com.atlassian.android.confluence.mobius.analytics.TrackEffect
import com.atlassian.android.confluence.mobius.analytics.UiEffect
import com.atlassian.android.confluence.mobius.analytics.clickedButtonUiEvent
import com.atlassian.android.confluence.mobius.analytics.clickedListItemUiEvent
import com.atlassian.android.confluence.mobius.analytics.taskFailedTrackEvent
import com.atlassian.android.confluence.mobius.analytics.taskSucceededTrackEvent

/**
 * Sealed, so code that matches on these effects with when can be exhaustive. The variants carry no
 * behaviour beyond their precomputed event properties.
 */
sealed class MultilevelPageTreeAnalyticsEffect : MultilevelPageTreeEffect() {

    /**
     * Names the screen with its fully qualified path, but it is the same
     * Screen.MultilevelPageTreeScreen that the other variants reach through the import.
     */
    object ScreenShown : MultilevelPageTreeAnalyticsEffect(), ScreenEffect {
        override val screenEvent: ScreenEvent = com.atlassian.android.confluence.core.common.analytics.Screen.MultilevelPageTreeScreen
    }

    /* UI Effects */
    data class RetryLoadingPageTreeButtonClicked(val request: MultilevelPageTreeFragment.Companion.MultilevelPageTreeRequest) : MultilevelPageTreeAnalyticsEffect(), UiEffect {
        /**
         * Every variant in this class repeats this screenEvent and LogType.Object pair, so a new
         * variant should set both the same way to stay on this screen.
         */
        override val screenEvent: ScreenEvent = Screen.MultilevelPageTreeScreen
        override val logType: LogType = LogType.Object
        /**
         * Built once at construction from the request. "request" records the runtime subclass name
         * of the request, for example "TreeForPageInSpace". "requestedPage" holds a page id only
         * when the request is a TreeForPageInSpace; for any other request type it is null.
         */
        override val uiEvent =
            clickedButtonUiEvent(
                name = "reloadPageTree",
                rest = mapOf(
                    "request" to request::class.java.simpleName,
                    "requestedPage" to (request as? TreeForPageInSpace)?.pageId
                )
            )
    }

    data class OverviewSectionClicked(val isLocationPicker: Boolean) : MultilevelPageTreeAnalyticsEffect(), UiEffect {
        override val screenEvent: ScreenEvent = Screen.MultilevelPageTreeScreen
        override val logType: LogType = LogType.Object
        /**
         * Records only the isLocationPicker flag, so the same click is reported the same way
         * whether or not the tree is acting as a location picker.
         */
        override val uiEvent: UiEvent = clickedButtonUiEvent(
            name = "spaceOverview",
            rest = mapOf(
                "isLocationPicker" to isLocationPicker
            )
        )
    }

    data class CreateRootPageButtonClicked(val homePageAvailable: Boolean, val isCreatePageAllowed: Boolean?)
        : MultilevelPageTreeAnalyticsEffect(), UiEffect {
        override val screenEvent: ScreenEvent = Screen.MultilevelPageTreeScreen
        override val logType: LogType = LogType.Object
        /**
         * isCreatePageAllowed is nullable, so the map can carry a null value when that permission
         * is not known.
         */
        override val uiEvent: UiEvent = clickedButtonUiEvent(
            name = "createRootPage",
            rest = mapOf(
                "homePageAvailable" to homePageAvailable,
                "isCreatePageAllowed" to isCreatePageAllowed
            )
        )
    }

    data class ToggleTreeNodeClicked(val node: DisplayPageTreeNode) : MultilevelPageTreeAnalyticsEffect(), UiEffect {
        override val screenEvent: ScreenEvent = Screen.MultilevelPageTreeScreen
        override val logType: LogType = LogType.Object
        /**
         * The event name comes from the expanded flag of the node as passed in. A node with
         * expanded = true is logged as "collapsePageTreeNode" and one with expanded = false as
         * "expandPageTreeNode", so callers must pass the node's state from before the toggle.
         */
        override val uiEvent = clickedListItemUiEvent(
            if (node.expanded) "collapsePageTreeNode" else "expandPageTreeNode",
            mapOf(
                "depth" to node.displayDepth,
                "id" to node.page.id
            )
        )
    }

    data class CreateContextualPageClicked(val node: DisplayPageTreeNode, val isCreatePageAllowed: Boolean?)
        : MultilevelPageTreeAnalyticsEffect(), UiEffect {
        override val screenEvent: ScreenEvent = Screen.MultilevelPageTreeScreen
        override val logType: LogType = LogType.Object
        /**
         * Adds the node's expanded state and the nullable create permission to the depth and id
         * that every node-based event carries.
         */
        override val uiEvent = clickedListItemUiEvent(
            "createContextualPage",
            mapOf(
                "depth" to node.displayDepth,
                "id" to node.page.id,
                "expanded" to node.expanded,
                "isCreatePageAllowed" to isCreatePageAllowed
            )
        )
    }

    data class PageTreeNodeClicked(val node: DisplayPageTreeNode, val isLocationPicker: Boolean)
        : MultilevelPageTreeAnalyticsEffect(), UiEffect {
        override val screenEvent: ScreenEvent = Screen.MultilevelPageTreeScreen
        override val logType: LogType = LogType.Object
        /**
         * Reports the same node attributes as the contextual create click, but with the
         * location-picker flag in place of the create permission.
         */
        override val uiEvent = clickedListItemUiEvent(
            "pageTreePage",
            mapOf(
                "depth" to node.displayDepth,
                "id" to node.page.id,
                "expanded" to node.expanded,
                "isLocationPicker" to isLocationPicker
            )
        )
    }

    /**
     * Logged as a list-item click whose depth, id and expanded values come from the node it was
     * created with.
     */
    data class LoadMorePagesClicked(val node: DisplayPageTreeNode) : MultilevelPageTreeAnalyticsEffect(), UiEffect {
        override val screenEvent: ScreenEvent = Screen.MultilevelPageTreeScreen
        override val logType: LogType = LogType.Object
        override val uiEvent = clickedListItemUiEvent(
            "loadMorePageTreeNodePages",
            mapOf(
                "depth" to node.displayDepth,
                "id" to node.page.id,
                "expanded" to node.expanded
            )
        )
    }

    /**
     * Uses the same three node attributes as the load-more click, so only the event name tells the
     * retry of an expand apart.
     */
    data class RetryExpandButtonClicked(val node: DisplayPageTreeNode) : MultilevelPageTreeAnalyticsEffect(), UiEffect {
        override val screenEvent: ScreenEvent = Screen.MultilevelPageTreeScreen
        override val logType: LogType = LogType.Object
        override val uiEvent = clickedListItemUiEvent(
            "retryPageTreeNodeExpand",
            mapOf(
                "depth" to node.displayDepth,
                "id" to node.page.id,
                "expanded" to node.expanded
            )
        )
    }

    /**
     * Follows the same attribute set as the retry-expand click, under its own event name.
     */
    data class RetryLoadMoreButtonClicked(val node: DisplayPageTreeNode) : MultilevelPageTreeAnalyticsEffect(), UiEffect {
        override val screenEvent: ScreenEvent = Screen.MultilevelPageTreeScreen
        override val logType: LogType = LogType.Object
        override val uiEvent = clickedListItemUiEvent(
            "retryLoadMorePageTreeNodePages",
            mapOf(
                "depth" to node.displayDepth,
                "id" to node.page.id,
                "expanded" to node.expanded
            )
        )
    }

    /**
     * A singleton because it takes no inputs; its button event carries no extra attributes.
     */
    object DeclinePageMoveClicked : MultilevelPageTreeAnalyticsEffect(), UiEffect {
        override val screenEvent: ScreenEvent = Screen.MultilevelPageTreeScreen
        override val logType: LogType = LogType.Object
        override val uiEvent: UiEvent = clickedButtonUiEvent("declinePageTreePageMove")
    }

    /**
     * pageId is nullable, so "id" may be logged as null. newParent is non-null, so "newParentId"
     * is always present.
     */
    data class ConfirmPageMoveClicked(val pageId: Long?, val newParent: TreePage)
        : MultilevelPageTreeAnalyticsEffect(), UiEffect {
        override val screenEvent: ScreenEvent = Screen.MultilevelPageTreeScreen
        override val logType: LogType = LogType.Object
        override val uiEvent = clickedButtonUiEvent(
            name = "confirmPageTreePageMove",
            rest = mapOf(
                "id" to pageId,
                "newParentId" to newParent.id
            )
        )
    }

    /* Track Effects */
    data class PageMoveCommitted(val pageId: Long?, val newParent: TreePage) : MultilevelPageTreeAnalyticsEffect(), TrackEffect {
        override val screenEvent: ScreenEvent = Screen.MultilevelPageTreeScreen
        override val logType: LogType = LogType.Object
        /**
         * Shares the action name "pageTreePageMove" with PageMoveFailed, so the success builder
         * used here is what tells the two outcomes apart.
         */
        override val trackEvent: TrackEvent = taskSucceededTrackEvent(
            "pageTreePageMove",
            mapOf(
                "id" to pageId,
                "newParentId" to newParent.id
            )
        )
    }

    data class PageMoveFailed(val pageId: Long?, val newParent: TreePage, val isLocationInvalid: Boolean, val error: Throwable?)
        : MultilevelPageTreeAnalyticsEffect(), TrackEffect {
        override val screenEvent: ScreenEvent = Screen.MultilevelPageTreeScreen
        override val logType: LogType = LogType.Object
        /**
         * error?.toString() logs a real null when no throwable is given. "isLocationInvalid"
         * separates a rejected destination from other failures.
         */
        override val trackEvent: TrackEvent = taskFailedTrackEvent(
            "pageTreePageMove",
            mapOf(
                "id" to pageId,
                "newParentId" to newParent.id,
                "isLocationInvalid" to isLocationInvalid,
                "error" to error?.toString()
            )
        )
    }

    data class InitialPageTreeResponseLoaded(
        val request: MultilevelPageTreeFragment.Companion.MultilevelPageTreeRequest,
        val isResponsePartial: Boolean,
        val isCreatePageAllowed: Boolean
    ) : MultilevelPageTreeAnalyticsEffect(), TrackEffect {
        override val screenEvent: ScreenEvent = Screen.MultilevelPageTreeScreen
        override val logType: LogType = LogType.Object
        /**
         * Unlike the button variants, isCreatePageAllowed is non-null here, so this event always
         * reports a definite permission. "request" and "requestedPage" are derived the same way as
         * in RetryLoadingPageTreeButtonClicked.
         */
        override val trackEvent: TrackEvent = taskSucceededTrackEvent(
            "initialPageTreeResponse",
            mapOf(
                "request" to request::class.java.simpleName,
                "isResponsePartial" to isResponsePartial,
                "requestedPage" to (request as? TreeForPageInSpace)?.pageId,
                "isCreatePageAllowed" to isCreatePageAllowed
            )
        )
    }

    data class InitialPageTreeRequestFailed(val request: MultilevelPageTreeFragment.Companion.MultilevelPageTreeRequest, val error: Throwable?)
        : MultilevelPageTreeAnalyticsEffect(), TrackEffect {
        override val screenEvent: ScreenEvent = Screen.MultilevelPageTreeScreen
        override val logType: LogType = LogType.Object
        /**
         * error is nullable, but error.toString() resolves to Kotlin's Any?.toString(). With no
         * throwable it therefore logs the text "null" rather than a null value, unlike
         * PageMoveFailed.
         */
        override val trackEvent: TrackEvent = taskFailedTrackEvent(
            "initialPageTreeRequest",
            mapOf(
                "request" to request::class.java.simpleName,
                "requestedPage" to (request as? TreeForPageInSpace)?.pageId,
                "error" to error.toString()
            )
        )
    }

    data class LoadMoreChildrenFailed(val node: DisplayPageTreeNode, val error: Throwable?)
        : MultilevelPageTreeAnalyticsEffect(), TrackEffect {
        override val screenEvent: ScreenEvent = Screen.MultilevelPageTreeScreen
        override val logType: LogType = LogType.Object
        /**
         * Reports the node whose page of children failed to load, together with the error text,
         * which becomes "null" when no throwable is given.
         */
        override val trackEvent: TrackEvent = taskFailedTrackEvent(
            "loadMoreChildrenRequest",
            mapOf(
                "depth" to node.displayDepth,
                "id" to node.page.id,
                "expanded" to node.expanded,
                "error" to error.toString()
            )
        )
    }

    data class ExpandNodeFailed(val node: DisplayPageTreeNode, val error: Throwable?)
        : MultilevelPageTreeAnalyticsEffect(), TrackEffect {
        override val screenEvent: ScreenEvent = Screen.MultilevelPageTreeScreen
        override val logType: LogType = LogType.Object
        /**
         * Same attribute layout as LoadMoreChildrenFailed, keyed to the expand request instead.
         */
        override val trackEvent: TrackEvent = taskFailedTrackEvent(
            "expandPageTreeNodeRequest",
            mapOf(
                "depth" to node.displayDepth,
                "id" to node.page.id,
                "expanded" to node.expanded,
                "error" to error.toString()
            )
        )
    }

    data class InitialDisplayListAvailable(val list: PageTreeDisplayList, val requestedPageDepth: Int)
        : MultilevelPageTreeAnalyticsEffect(), TrackEffect {
        override val screenEvent: ScreenEvent = Screen.MultilevelPageTreeScreen
        override val logType: LogType = LogType.Object
        /**
         * "hasHomePage" is true exactly when list.homePage is non-null, and "itemsCount" is the
         * size of list.list. For example, a list with a home page and 12 items plus
         * requestedPageDepth 3 logs hasHomePage=true, itemsCount=12, depth=3.
         */
        override val trackEvent: TrackEvent = taskSucceededTrackEvent(
            "loadInitialDisplayList",
            mapOf(
                "hasHomePage" to (list.homePage != null),
                "itemsCount" to list.list.size,
                "depth" to requestedPageDepth
            )
        )
    }

    data class DisplayListUpdated(val list: PageTreeDisplayList) : MultilevelPageTreeAnalyticsEffect(), TrackEffect {
        override val screenEvent: ScreenEvent = Screen.MultilevelPageTreeScreen
        override val logType: LogType = LogType.Object
        /**
         * Derives hasHomePage and itemsCount the same way as InitialDisplayListAvailable, but has
         * no depth because no requested page is involved.
         */
        override val trackEvent: TrackEvent = taskSucceededTrackEvent(
            "displayListUpdate",
            mapOf(
                "hasHomePage" to (list.homePage != null),
                "itemsCount" to list.list.size
            )
        )
    }

    /* Viewed External Collaborator Banner Effect */
    object ExternalCollaboratorsBannerViewed : MultilevelPageTreeAnalyticsEffect(), UiEffect {
        override val screenEvent: ScreenEvent = Screen.MultilevelPageTreeScreen
        override val logType: LogType = LogType.Object
        /**
         * Reuses a prebuilt event from ExternalCollaboratorsBannerUiEvents, so its name and
         * attributes are defined there; only the screen and log type are set here.
         */
        override val uiEvent: UiEvent = ExternalCollaboratorsBannerUiEvents.ExCoBannerViewed
    }
    /**
     * Like the viewed effect, this takes its event unchanged from
     * ExternalCollaboratorsBannerUiEvents and attaches it to this screen.
     */
    object ExternalCollaboratorsBannerLinkClicked : MultilevelPageTreeAnalyticsEffect(), UiEffect {
        override val screenEvent: ScreenEvent = Screen.MultilevelPageTreeScreen
        override val logType: LogType = LogType.Object
        override val uiEvent: UiEvent = ExternalCollaboratorsBannerUiEvents.ExCoBannerLinkClicked
    }
}
