/*
 * Defines a contract for reading the tree's position: a flow of location changes, plus the
 * selected space, the selected page and the current location, each of which may be null.
 */
package com.atlassian.android.confluence.core.feature.tree

import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.core.feature.spaces.data.model.TreeSpace
import com.atlassian.android.confluence.core.feature.tree.nav.TreeLocation
import kotlinx.coroutines.flow.Flow

interface TreeStateObserver {
    val locationChanges: Flow<TreeLocation>
    val selectedSpace: TreeSpace?
    val selectedPage: TreePage?

    fun getCurrentLocation(): TreeLocation?
}
