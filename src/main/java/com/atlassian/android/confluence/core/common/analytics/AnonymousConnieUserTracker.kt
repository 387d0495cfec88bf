/*
 * Adapts an AtlassianAnonymousTracking client to the ConnieUserTracker interface and supports only
 * screen views and operational events. Each supported call builds a screen tracker named after the
 * ScreenEvent: logScreen logs it as is, and logOperational extends it into an operational action.
 * The six track and UI variants and logScreenWithAttributes all throw NotImplementedError, so any
 * call to them fails at runtime.
 */
package com.atlassian.android.confluence.core.common.analytics

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

class AnonymousConnieUserTracker(private val tracker: AtlassianAnonymousTracking) : ConnieUserTracker {

    override fun logScreen(screenEvent: ScreenEvent) {
        tracker.screenTracker(screenEvent.name).log()
    }

    /**
     * NotImplementedError extends Error, not Exception, so a caller's catch (e: Exception) block
     * will not intercept it.
     */
    override fun logScreenWithAttributes(screenEvent: ScreenEvent, attributes: Map<String, Any>) {
        throw NotImplementedError("This is not a supported function for AnonymousConnieUserTracker, only operational events are supported")
    }

    override fun logTrackWithContainer(screenEvent: ScreenEvent, trackEvent: TrackEvent) {
        throw NotImplementedError("This is not a supported function for AnonymousConnieUserTracker, only operational events are supported")
    }

    override fun logTrackWithObject(screenEvent: ScreenEvent, trackEvent: TrackEvent) {
        throw NotImplementedError("This is not a supported function for AnonymousConnieUserTracker, only operational events are supported")
    }

    override fun logTrackWithContainerAndObject(screenEvent: ScreenEvent, trackEvent: TrackEvent) {
        throw NotImplementedError("This is not a supported function for AnonymousConnieUserTracker, only operational events are supported")
    }

    override fun logUiWithContainer(screenEvent: ScreenEvent, uiEvent: UiEvent) {
        throw NotImplementedError("This is not a supported function for AnonymousConnieUserTracker, only operational events are supported")
    }

    override fun logUiWithObject(screenEvent: ScreenEvent, uiEvent: UiEvent) {
        throw NotImplementedError("This is not a supported function for AnonymousConnieUserTracker, only operational events are supported")
    }

    override fun logUiWithContainerAndObject(screenEvent: ScreenEvent, uiEvent: UiEvent) {
        throw NotImplementedError("This is not a supported function for AnonymousConnieUserTracker, only operational events are supported")
    }

    override fun logOperational(
        screenEvent: ScreenEvent,
        operationalEvent: OperationalEvent
    ) {
        // The chain runs from screen tracker to operational factory to action, and the subject id,
        // attributes and tags are applied to that action factory before log() sends it. Attributes
        // go straight to setAttributes rather than through the null-logging addAttributes helper.
        // Tags go through addTags, so an empty tag list is never set.
        tracker.screenTracker(screenEvent.name)
            .operational()
            .action(operationalEvent.actionName, operationalEvent.actionSubject)
            .let { factory ->
                // The subject id is only set when the event carries one
                operationalEvent.subjectId?.let { subjectId -> factory.setSubjectId(subjectId) } ?: factory
            }
            .setAttributes(operationalEvent.attributes)
            .addTags(operationalEvent.tags)
            .log()
    }
}
