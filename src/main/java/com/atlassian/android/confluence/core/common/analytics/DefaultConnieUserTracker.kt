/*
 * Forwards app analytics calls to the injected AtlassianUserTracking, the only state the class
 * holds. Each method opens a screen tracker named after the ScreenEvent's name and picks an event
 * kind: screen, track, operational or ui. Track and ui events are also scoped to a container, an
 * object or both. The chain then adds the action pair, attributes, subject id and tags and ends in
 * log(), so each call sends one event.
 */
package com.atlassian.android.confluence.core.common.analytics

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking

class DefaultConnieUserTracker(
    private val tracker: AtlassianUserTracking
) : ConnieUserTracker {

    override fun logScreen(screenEvent: ScreenEvent) {
        // Sends only the screen name, with no attributes or tags.
        tracker.userScreenTracker(screenEvent.name).log()
    }

    override fun logScreenWithAttributes(screenEvent: ScreenEvent, attributes: Map<String, Any>) {
        // The attribute map is attached to the screen event itself, not to a track or ui event.
        tracker.userScreenTracker(screenEvent.name)
            .setAttributes(attributes)
            .log()
    }

    /**
     * Logs an event's 'track' based on the Container type and Id
     */
    override fun logTrackWithContainer(screenEvent: ScreenEvent, trackEvent: TrackEvent) {
        // Only the container type and id scope this event; the event's object fields are read by
        // the object variants instead.
        tracker.userScreenTracker(screenEvent.name)
            .trackWithContainer(
                type = trackEvent.containerType,
                id = trackEvent.containerId
            )
            .action(
                trackEvent.actionName,
                trackEvent.actionSubject
            )
            .addAttributes(trackEvent.attributeMap)
            .addSubjectId(trackEvent.actionSubjectId)
            .addTags(trackEvent.tags)
            .log()
    }

    /**
     * Logs an event's 'track' based on the Object type and Id
     */
    override fun logTrackWithObject(screenEvent: ScreenEvent, trackEvent: TrackEvent) {
        // Scopes the event by object type and id; the container fields of trackEvent are not read
        // here.
        tracker.userScreenTracker(screenEvent.name)
            .trackWithObject(trackEvent.objectType, trackEvent.objectId)
            .action(trackEvent.actionName, trackEvent.actionSubject)
            .addAttributes(trackEvent.attributeMap)
            .addSubjectId(trackEvent.actionSubjectId)
            .addTags(trackEvent.tags)
            .log()
    }

    override fun logTrackWithContainerAndObject(screenEvent: ScreenEvent, trackEvent: TrackEvent) {
        // All four scope values go in as container type, container id, object type, object id, in
        // that order.
        tracker.userScreenTracker(screenEvent.name)
            .track(
                trackEvent.containerType,
                trackEvent.containerId,
                trackEvent.objectType,
                trackEvent.objectId
            )
            .action(
                trackEvent.actionName,
                trackEvent.actionSubject
            )
            .addAttributes(trackEvent.attributeMap)
            .addSubjectId(trackEvent.actionSubjectId)
            .addTags(trackEvent.tags)
            .log()
    }

    override fun logOperational(screenEvent: ScreenEvent, operationalEvent: OperationalEvent) {
        // Operational events get no container or object scope; subjectId may be null (its default
        // in OperationalEvent) and is passed through unchanged.
        tracker.userScreenTracker(screenEvent.name)
            .operational()
            .action(
                operationalEvent.actionName,
                operationalEvent.actionSubject
            )
            .addAttributes(operationalEvent.attributes)
            .addSubjectId(operationalEvent.subjectId)
            .addTags(operationalEvent.tags)
            .log()
    }

    override fun logUiWithContainer(screenEvent: ScreenEvent, uiEvent: UiEvent) {
        // The ui counterpart of logTrackWithContainer, with the same order of chained calls.
        tracker.userScreenTracker(screenEvent.name)
            .uiWithContainer(
                type = uiEvent.containerType,
                id = uiEvent.containerId
            )
            .action(
                uiEvent.actionName,
                uiEvent.actionSubject
            )
            .addAttributes(uiEvent.attributeMap)
            .addSubjectId(uiEvent.actionSubjectId)
            .addTags(uiEvent.tags)
            .log()
    }

    override fun logUiWithObject(screenEvent: ScreenEvent, uiEvent: UiEvent) {
        // Scopes by uiEvent's object type and id, leaving its container fields unread.
        tracker.userScreenTracker(screenEvent.name)
            .uiWithObject(uiEvent.objectType, uiEvent.objectId)
            .action(uiEvent.actionName, uiEvent.actionSubject)
            .addAttributes(uiEvent.attributeMap)
            .addSubjectId(uiEvent.actionSubjectId)
            .addTags(uiEvent.tags)
            .log()
    }

    override fun logUiWithContainerAndObject(screenEvent: ScreenEvent, uiEvent: UiEvent) {
        // Like logTrackWithContainerAndObject, the four scope values are passed positionally:
        // container type, container id, object type, object id.
        tracker.userScreenTracker(screenEvent.name)
            .ui(
                uiEvent.containerType,
                uiEvent.containerId,
                uiEvent.objectType,
                uiEvent.objectId
            )
            .action(
                uiEvent.actionName,
                uiEvent.actionSubject
            )
            .addAttributes(uiEvent.attributeMap)
            .addSubjectId(uiEvent.actionSubjectId)
            .addTags(uiEvent.tags)
            .log()
    }
}
