/*
 * Turns a click on a recently viewed item into an action that opens the page by its id. The title
 * and author details are carried over from the click event, and no I/O is done.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.usecase

import com.atlassian.android.confluence.core.feature.recentlyviewed.model.RecentlyViewedAction
import com.atlassian.android.confluence.core.feature.recentlyviewed.model.RecentlyViewedViewCommand
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest

class DefaultViewPageUseCase :
    ViewPageUseCase {

    override fun execute(params: RecentlyViewedViewCommand.ItemClicked): RecentlyViewedAction {
        val pageOpenEvent = params.event
        return RecentlyViewedAction.OpenPage(
            ViewPageRequest.IdBasedRequest(
                pageId = pageOpenEvent.pageId,
                pageTitle = pageOpenEvent.pageTitle,
                authorDisplayName = pageOpenEvent.authorName,
                authorPicPath = pageOpenEvent.authorPicPath
            )
        )
    }
}
