/*
 * Actions for the recently viewed screen; the only subtype, OpenPage, carries the request used to
 * open a page.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.model

import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest

sealed class RecentlyViewedAction {
    data class OpenPage(val request: ViewPageRequest) : RecentlyViewedAction()
}
