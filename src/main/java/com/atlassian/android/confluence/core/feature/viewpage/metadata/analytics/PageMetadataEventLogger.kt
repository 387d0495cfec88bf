/*
 * Declares the analytics hooks for page metadata: breadcrumb and spotlight taps, the page
 * analytics tap, and start, success and failure reports for metadata updates and breadcrumb loads,
 * the latter also able to abort.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.analytics

import com.atlassian.android.confluence.core.common.ui.location.BreadcrumbComponent
import com.atlassian.android.confluence.core.feature.onboarding.coordinator.SpotlightAnchor

interface PageMetadataEventLogger {
    fun logBreadcrumbComponentTapped(component: BreadcrumbComponent)

    fun logMetadataUpdateStart()

    fun logMetadataUpdateFail(t: Throwable)

    fun logMetadataUpdateSuccess()

    fun logLoadBreadcrumbStart()

    fun logLoadBreadcrumbAbort(reason: String)

    fun logLoadBreadcrumbFail(t: Throwable)

    fun logLoadBreadcrumbSuccess()

    fun logInlineSpotlightShown(anchor: SpotlightAnchor)

    fun logInlineSpotlightDismissed(anchor: SpotlightAnchor)

    fun logPageAnalyticsTapped()
}
