/*
 * Bundles the event handlers that a page header view invokes into one value, so the header can
 * report breadcrumb loading, spotlight visibility and taps through these functions. The companion
 * factory builds a bundle whose handlers forward to a PageMetadataEventLogger.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.header

import com.atlassian.android.confluence.core.common.ui.location.BreadcrumbComponent
import com.atlassian.android.confluence.core.feature.onboarding.coordinator.SpotlightAnchor
import com.atlassian.android.confluence.core.feature.viewpage.metadata.analytics.PageMetadataEventLogger

/**
 * The breadcrumb tap, collaborators close and analytics tap handlers must be supplied. The four
 * nullable handlers default to null, so any code invoking them must handle null.
 */
data class PageHeaderViewCallbacks(
    val onBreadcrumbComponentTapped: (BreadcrumbComponent) -> Unit,
    val onBreadcrumbLoaded: (() -> Unit)? = null,
    val onViewInfoStreamSubscribe: (() -> Unit)? = null,
    val onViewInfoStreamError: ((Throwable) -> Unit)? = null,
    val onInlineSpotlightDismissed: ((SpotlightAnchor) -> Unit)? = null,
    val onInlineSpotlightShown: ((SpotlightAnchor) -> Unit)? = null,
    val onExternalCollaboratorsCloseButtonClicked: () -> Unit,
    val onPageAnalyticsTapped: () -> Unit
) {
    companion object {
        /**
         * Binds handlers to logger method references. The view-info stream's subscribe and error
         * events are logged as breadcrumb load start and failure, and onBreadcrumbLoaded records
         * the matching success.
         */
        fun from(metadataEventLogger: PageMetadataEventLogger) = PageHeaderViewCallbacks(
            onBreadcrumbComponentTapped = metadataEventLogger::logBreadcrumbComponentTapped,
            onBreadcrumbLoaded = metadataEventLogger::logLoadBreadcrumbSuccess,
            onViewInfoStreamSubscribe = metadataEventLogger::logLoadBreadcrumbStart,
            onViewInfoStreamError = metadataEventLogger::logLoadBreadcrumbFail,
            onInlineSpotlightDismissed = metadataEventLogger::logInlineSpotlightDismissed,
            onInlineSpotlightShown = metadataEventLogger::logInlineSpotlightShown,
            onExternalCollaboratorsCloseButtonClicked = {},
            onPageAnalyticsTapped = metadataEventLogger::logPageAnalyticsTapped
        )
    }
}
