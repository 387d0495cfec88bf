package com.atlassian.android.confluence.mobius.analytics

import com.atlassian.android.confluence.core.common.analytics.TrackEvent

/**
 * Plain data holder for a track analytics event.
 */
data class DataTrackEvent(
    override val containerType: String = "",
    override val containerId: String = "",
    override val objectType: String = "",
    override val objectId: String = "",
    override val actionName: String,
    override val actionSubject: String,
    override val actionSubjectId: String? = null,
    override val attributeMap: Map<String, Any> = mapOf(),
    override val tags: List<String> = emptyList()
) : TrackEvent

/**
 * Builds a [DataTrackEvent] from callers that name the action `action` and the attribute map `attributes`.
 * Its parameters come in another order than the constructor's, so that the two signatures differ;
 * callers name their arguments.
 */
fun DataTrackEvent(
    action: String,
    actionSubject: String,
    actionSubjectId: String? = null,
    attributes: Map<String, Any> = mapOf(),
    objectType: String = "",
    objectId: String = "",
    containerType: String = "",
    containerId: String = "",
    tags: List<String> = emptyList()
): DataTrackEvent = DataTrackEvent(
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
