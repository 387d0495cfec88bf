/*
 * Suspending callback given the chosen page and space; it reports success, an invalid location, or
 * an error carrying the failure as a Throwable.
 */
package com.atlassian.android.confluence.core.feature.tree.di

import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.core.feature.spaces.data.model.TreeSpace

interface LocationSelectionHandler {
    suspend fun onLocationSelected(treePage: TreePage, treeSpace: TreeSpace): LocationSelectionResult

    sealed class LocationSelectionResult {
        data class Error(val throwable: Throwable) : LocationSelectionResult()
        object Success : LocationSelectionResult()
        object InvalidLocation : LocationSelectionResult()
    }
}
