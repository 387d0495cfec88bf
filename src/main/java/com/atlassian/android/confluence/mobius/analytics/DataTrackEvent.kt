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
