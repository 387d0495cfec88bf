/*
 * Turns view-page metadata activity into analytics, all attributed to the view-page screen.
 * Breadcrumb taps and spotlight dismissals go to the UI event logger, and the spotlight view goes
 * to the user tracker. Metadata updates and breadcrumb loads are reported as experiences through
 * start-then-outcome sequences that the caller drives, since this class keeps no state between
 * calls. Each experience call builds a fresh name object, and these compare equal because they are
 * data classes with the same default name.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.analytics

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.analytics.Screen.ViewPageScreen
import com.atlassian.android.confluence.core.common.analytics.UiEventLogger
import com.atlassian.android.confluence.core.common.error.ErrorFromThrowable
import com.atlassian.android.confluence.core.common.ui.location.BreadcrumbComponent
import com.atlassian.android.confluence.core.experience.ExperienceTracker
import com.atlassian.android.confluence.core.feature.onboarding.analytics.InlineSpotlightDismissedUiEvent
import com.atlassian.android.confluence.core.feature.onboarding.analytics.InlineSpotlightViewedTrackEvent
import com.atlassian.android.confluence.core.feature.onboarding.coordinator.SpotlightAnchor
import com.atlassian.android.confluence.core.feature.viewpage.metadata.analytics.PageMetadataUiEvents.PageBreadcrumbComponentTappedEvent
import com.atlassian.android.confluence.core.feature.viewpage.metadata.analytics.PageMetadataUiEvents.SpaceBreadcrumbComponentTappedEvent
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.analytics.PageAnalyticsClickUiEvent

class DefaultPageMetadataEventLogger(
    private val uiEventLogger: UiEventLogger,
    private val experienceTracker: ExperienceTracker,
    private val connieUserTracker: ConnieUserTracker
) :
    PageMetadataEventLogger {

    override fun logBreadcrumbComponentTapped(component: BreadcrumbComponent) {
        // The when has no else branch, so it must cover every BreadcrumbComponent subtype; a space
        // tap reports its space key, a page tap its numeric id.
        val event = when (component) {
            is BreadcrumbComponent.SpaceComponent -> SpaceBreadcrumbComponentTappedEvent(
                component.spaceKey
            )
            is BreadcrumbComponent.PageComponent -> PageBreadcrumbComponentTappedEvent(
                component.id
            )
        }

        uiEventLogger.logUiWithObject(ViewPageScreen, event)
    }

    override fun logMetadataUpdateStart() {
        experienceTracker.start(UpdateMetadataExperienceName())
    }

    override fun logMetadataUpdateFail(t: Throwable) {
        // A throwable with a null message is reported with a fixed fallback message instead, here
        // update-metadata-failed.
        experienceTracker.fail(UpdateMetadataExperienceName(), ErrorFromThrowable(t, t.message ?: "update-metadata-failed"))
    }

    override fun logMetadataUpdateSuccess() {
        experienceTracker.success(UpdateMetadataExperienceName())
    }

    override fun logLoadBreadcrumbStart() {
        experienceTracker.start(LoadPageBreadcrumbExperienceName())
    }

    override fun logLoadBreadcrumbAbort(reason: String) {
        // Abort passes the caller's reason string through unchanged; only the breadcrumb
        // experience has an abort path here.
        experienceTracker.abort(LoadPageBreadcrumbExperienceName(), reason)
    }

    override fun logLoadBreadcrumbFail(t: Throwable) {
        experienceTracker.fail(LoadPageBreadcrumbExperienceName(), ErrorFromThrowable(t, t.message ?: "load-page-breadcrumb-failed"))
    }

    override fun logLoadBreadcrumbSuccess() {
        experienceTracker.success(LoadPageBreadcrumbExperienceName())
    }

    override fun logInlineSpotlightShown(anchor: SpotlightAnchor) {
        // Unlike the spotlight dismissal below, the view is logged as a track event through the
        // user tracker rather than as a UI event.
        connieUserTracker.logTrackWithObject(ViewPageScreen, InlineSpotlightViewedTrackEvent(anchor))
    }

    override fun logInlineSpotlightDismissed(anchor: SpotlightAnchor) {
        uiEventLogger.logUiWithObject(ViewPageScreen, InlineSpotlightDismissedUiEvent(anchor))
    }

    override fun logPageAnalyticsTapped() {
        uiEventLogger.logUiWithObject(ViewPageScreen, PageAnalyticsClickUiEvent)
    }
}
