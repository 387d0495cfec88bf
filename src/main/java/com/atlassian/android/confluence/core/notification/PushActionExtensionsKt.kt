/*
 * Turns an in-app push action result into an id-based request to view a page.
 */
package com.atlassian.android.confluence.core.notification

import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest

/**
 * The origin is always External, and the page and comment ids come straight from the action
 * details.
 */
val PushActionResult.PushActionInApp.toRequest: ViewPageRequest.IdBasedRequest
    get() {
        return ViewPageRequest.IdBasedRequest(
            pageId = actionDetails.pageId,
            commentId = actionDetails.commentId,
            origin = ViewPageRequest.ViewPageOrigin.External
        )
    }
