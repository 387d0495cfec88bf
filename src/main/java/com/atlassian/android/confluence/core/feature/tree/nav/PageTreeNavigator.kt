package com.atlassian.android.confluence.core.feature.tree.nav

import com.atlassian.android.confluence.core.feature.tree.pagetree.ConfirmLocationChangeRequest

/**
 * Page tree navigation: back navigation plus confirming a location change.
 */
interface PageTreeNavigator : TreeBackNavigator {

    /**
     * Show a dialog asking to confirm the location change described by [request]
     */
    fun navigateToLocationChangeConfirmationDialog(request: ConfirmLocationChangeRequest)
}
