/*
 * Opens the zoomed table view for a page id and view request.
 */
package com.atlassian.android.confluence.core.feature.viewpage.table.ui

import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest

interface TableLauncher {
    fun showZoomedTable(pageId: Long, request: ViewPageRequest)
}
