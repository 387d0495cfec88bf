package com.atlassian.android.confluence.mobius.analytics

import com.atlassian.android.confluence.core.common.analytics.UiEvent

/**
 * Plain data holder for a UI analytics event.
 */
data class DataUiEvent(
    override val containerType: String = "",
    override val containerId: String = "",
    override val objectType: String = "",
    override val objectId: String = "",
    override val actionName: String,
    override val actionSubject: String,
    override val actionSubjectId: String? = null,
    override val attributeMap: Map<String, Any> = mapOf(),
    override val tags: List<String> = emptyList()
) : UiEvent

/**
 * Builds a [DataUiEvent] from callers that name the action `action` and the attribute map `attributes`.
 * Its parameters come in another order than the constructor's, so that the two signatures differ;
 * callers name their arguments.
 */
fun DataUiEvent(
    action: String,
    actionSubject: String,
    actionSubjectId: String? = null,
    attributes: Map<String, Any> = mapOf(),
    objectType: String = "",
    objectId: String = "",
    containerType: String = "",
    containerId: String = "",
    tags: List<String> = emptyList()
): DataUiEvent = DataUiEvent(
    containerType = containerType,
    containerId = containerId,
    objectType = objectType,
    objectId = objectId,
    actionName = action,
    actionSubject = actionSubject,
    actionSubjectId = actionSubjectId,
    attributeMap = attributes,
    tags = tags
)
