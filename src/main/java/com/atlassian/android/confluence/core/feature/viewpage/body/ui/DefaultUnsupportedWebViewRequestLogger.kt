/*
 * Reports a page WebView load that was not handled normally as an operational analytics event. The
 * event carries the HTTP method, the response code (-1 when the request could not be built) and a
 * label for how the page was requested.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.ui

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.analytics.OperationalEvent
import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest

class DefaultUnsupportedWebViewRequestLogger(
    private val viewPageRequest: ViewPageRequest,
    private val tracker: ConnieUserTracker
) : UnsupportedWebViewRequestLogger {

    override fun logUnsupportedLoad(method: String, responseCode: Int) {
        // Only id-based requests include the page id, for example "id-42". The other request kinds
        // log just their type name. The when has no else branch, so a new ViewPageRequest subtype
        // needs its own branch here.
        val page = when (viewPageRequest) {
            is ViewPageRequest.IdBasedRequest -> "id-${viewPageRequest.pageId}"
            is ViewPageRequest.SpaceAndTitleBasedRequest -> "SpaceAndTitleBasedRequest"
            is ViewPageRequest.SpaceHomepageRequest -> "SpaceHomepageRequest"
        }

        tracker.logOperational(
            screenEvent = Screen.Unknown,
            operationalEvent = OperationalEvent(
                actionName = "unsupportedLoad",
                actionSubject = "pageWebViewClient",
                attributes = mapOf(
                    "httpMethod" to method,
                    "responseCode" to responseCode,
                    "page" to page
                )
            )
        )
    }
}
