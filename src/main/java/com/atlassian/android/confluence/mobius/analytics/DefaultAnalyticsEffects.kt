package com.atlassian.android.confluence.mobius.analytics

import com.atlassian.android.confluence.core.common.analytics.TrackEvent
import com.atlassian.android.confluence.core.common.analytics.UiEvent

/**
 * Attributes default to empty, so callers with nothing extra to report can pass only the subject
 * id.
 */
fun clickedListItemUiEvent(
    actionSubjectId: String,
    attributeMap: Map<String, Any> = emptyMap()
): UiEvent = DataUiEvent(
    actionName = "clicked",
    actionSubject = "listItem",
    actionSubjectId = actionSubjectId,
    attributeMap = attributeMap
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
 * The new selection is sent as the subject id and the old one as an attribute. For example,
 * switching "light" to "dark" gives actionSubjectId "dark" and previousSelection "light".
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
 * The action string is the lowercased enum name, so ToggleAction.ENABLED reports "enabled".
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
 * Unlike the UI toggle event, this sets no subject id.
 */
fun updatedToggleTrackEvent(
    action: ToggleAction,
    actionSubject: String
): TrackEvent = DataTrackEvent(
    actionName = action.toString(),
    actionSubject = actionSubject
)
