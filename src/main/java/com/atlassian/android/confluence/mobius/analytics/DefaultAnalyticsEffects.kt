/*
 * Builds the analytics events that screens send. Each function fixes an action name and subject,
 * then wraps them with the caller's subject id and attributes in a DataUiEvent or DataTrackEvent,
 * returned as UiEvent or TrackEvent. Attribute maps typed Map<String, Any?> go through
 * filterNonNullValues, so entries with null values never reach an event. The selection events
 * build their own one-entry map instead.
 */
package com.atlassian.android.confluence.mobius.analytics

import com.atlassian.android.confluence.core.common.analytics.TrackEvent
import com.atlassian.android.confluence.core.common.analytics.UiEvent

/**
 * Gives clicked/listItem. For example, attributes {"index": 2, "query": null} become {"index": 2}.
 */
fun clickedListItemUiEvent(
    actionSubjectId: String,
    attributeMap: Map<String, Any?> = emptyMap()
): UiEvent = DataUiEvent(
    actionName = "clicked",
    actionSubject = "listItem",
    actionSubjectId = actionSubjectId,
    attributeMap = attributeMap.filterNonNullValues()
)

fun selectedOptionUiEvent(
    actionSubjectId: String,
    selection: String
): UiEvent = DataUiEvent(
    actionName = "selected",
    actionSubject = "option",
    actionSubjectId = actionSubjectId,
    attributeMap = mapOf("selection" to selection)
)

/**
 * The new selection becomes the actionSubjectId, and the old one goes into the attributes under
 * "previousSelection".
 */
fun updatedOptionTrackEvent(
    actionSubject: String,
    selection: String,
    previousSelection: String
): TrackEvent = DataTrackEvent(
    actionName = "updated",
    actionSubject = actionSubject,
    actionSubjectId = selection,
    attributeMap = mapOf("previousSelection" to previousSelection)
)

/**
 * The action name comes from ToggleAction.toString, so ENABLED gives "enabled".
 */
fun flippedToggleUiEvent(
    action: ToggleAction,
    actionSubjectId: String
): UiEvent = DataUiEvent(
    actionName = action.toString(),
    actionSubject = "toggle",
    actionSubjectId = actionSubjectId
)

fun clickedCancelUiEvent(
    actionSubjectId: String
): UiEvent = DataUiEvent(
    actionName = "clicked",
    actionSubject = "cancel",
    actionSubjectId = actionSubjectId
)

fun clickedButtonUiEvent(
    actionSubjectId: String
): UiEvent = DataUiEvent(
    actionName = "clicked",
    actionSubject = "button",
    actionSubjectId = actionSubjectId
)

/**
 * This overload differs from the one above only in carrying attributes, with null values dropped.
 */
fun clickedButtonUiEvent(
    name: String,
    rest: Map<String, Any?>
): UiEvent = DataUiEvent(
    actionName = "clicked",
    actionSubject = "button",
    actionSubjectId = name,
    attributeMap = rest.filterNonNullValues()
)

/**
 * Passes no actionSubjectId or attributes, so the event uses whatever DataTrackEvent has for them.
 */
fun updatedToggleTrackEvent(
    action: ToggleAction,
    actionSubject: String
): TrackEvent = DataTrackEvent(
    actionName = action.toString(),
    actionSubject = actionSubject
)

/**
 * A task, named by actionSubjectId, finished. Attributes without a value are left out.
 */
fun taskSucceededTrackEvent(
    actionSubjectId: String,
    attributes: Map<String, Any?> = emptyMap()
): TrackEvent = DataTrackEvent(
    actionName = "succeeded",
    actionSubject = "task",
    actionSubjectId = actionSubjectId,
    attributeMap = attributes.filterNonNullValues()
)

/**
 * A task, named by actionSubjectId, failed. Attributes without a value are left out.
 */
fun taskFailedTrackEvent(
    actionSubjectId: String,
    attributes: Map<String, Any?> = emptyMap()
): TrackEvent = DataTrackEvent(
    actionName = "failed",
    actionSubject = "task",
    actionSubjectId = actionSubjectId,
    attributeMap = attributes.filterNonNullValues()
)

/**
 * Keeps each entry whose value is non-null, in the original order. An empty or all-null map gives
 * an empty map.
 */
private fun Map<String, Any?>.filterNonNullValues(): Map<String, Any> =
    entries.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
