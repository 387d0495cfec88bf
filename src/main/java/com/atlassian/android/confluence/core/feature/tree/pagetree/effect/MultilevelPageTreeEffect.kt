/*
 * Models the side effects that page-tree logic can request as one closed type: loading the initial
 * tree for a request, scheduling a scroll after a delay, setting a chosen node in a space as the
 * new location, and loading external-collaborator banner data. Top-level string constants follow,
 * so callers share the same keys and identifiers.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.effect

import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.core.feature.tree.pagetree.MultilevelPageTreeFragment

/**
 * Because the class is sealed, every subclass must sit in this package and module. A when over an
 * effect is therefore exhaustive only if it also handles the experience subtypes declared
 * alongside it.
 */
sealed class MultilevelPageTreeEffect {

    /**
     * Load the initial multilevel page tree for the given [request]
     */
    data class LoadMultilevelPageTree(val request: MultilevelPageTreeFragment.Companion.MultilevelPageTreeRequest) : MultilevelPageTreeEffect()

    /**
     * Schedule the next scroll event after the given timeout.
     * @param timeoutInMillis How long to wait before the scroll event
     */
    data class ScheduleScrollEventAfter(
        val timeoutInMillis: Long
    ) : MultilevelPageTreeEffect()

    /**
     *  Set the given [node] in the space [spaceKey] as the new location.
     */
    data class SetNewLocation(val node: TreePage, val spaceKey: String) : MultilevelPageTreeEffect()

    /**
     * Call to get banner data for a space
     */
    data class LoadExternalCollaboratorsBanner(
        val spaceKey: String,
        val spaceContainsExternalCollaborators: Boolean
    ) : MultilevelPageTreeEffect()



}

/**
 * These are attribute key names. Renaming a constant leaves the emitted text unchanged, but
 * editing its value changes the key that every consumer receives.
 */
const val ATTR_REQUEST = "request"
const val ATTR_DEPTH = "depth"
const val ATTR_ITEMS_COUNT = "itemsCount"
const val ATTR_ID = "id"
const val ATTR_EXPANDED = "expanded"
const val ATTR_REQUESTED_PAGE = "requestedPage"
const val ATTR_NEW_PARENT_ID = "newParentId"
const val ATTR_IS_CREATE_PAGE_ALLOWED = "isCreatePageAllowed"
const val ATTR_HAS_HOME_PAGE = "hasHomePage"
const val ATTR_IS_LOCATION_PICKER = "isLocationPicker"
const val ATTR_HOME_PAGE_AVAILABLE = "homePageAvailable"
const val ATTR_IS_LOCATION_INVALID = "isLocationInvalid"
const val ATTR_ERROR = "error"

/**
 * These are action subject identifiers. All fourteen values are distinct strings, so a consumer
 * can tell the actions apart by value alone.
 */
const val CONTEXTUAL_CREATE_ACTION_SUBJECT_ID = "createContextualPage"
const val EXPAND_ACTION_SUBJECT_ID = "expandPageTreeNode"
const val SPACE_OVERVIEW_ACTION_SUBJECT_ID = "spaceOverview"
const val LOAD_MORE_PAGES_ACTION_SUBJECT_ID = "loadMorePageTreeNodePages"
const val RETRY_LOAD_MORE_PAGES_ACTION_SUBJECT_ID = "retryLoadMorePageTreeNodePages"
const val INITIAL_PAGE_TREE_REQUEST_ACTION_SUBJECT_ID = "initialPageTreeRequest"
const val EXPAND_REQUEST_ACTION_SUBJECT_ID = "expandPageTreeNodeRequest"
const val RETRY_EXPAND_ACTION_SUBJECT_ID = "retryPageTreeNodeExpand"
const val COLLAPSE_ACTION_SUBJECT_ID = "collapsePageTreeNode"
const val CONFIRM_PAGE_MOVE_ACTION_SUBJECT_ID = "confirmPageTreePageMove"
const val PAGE_MOVE_REQUEST_ACTION_SUBJECT_ID = "pageTreePageMove"
const val RETRY_LOADING_PAGE_TREE_ACTION_SUBJECT_ID = "reloadPageTree"
const val CREATE_ROOT_PAGE_ACTION_SUBJECT_ID = "createRootPage"
const val PAGE_TREE_PAGE_ACTION_SUBJECT_ID = "pageTreePage"
