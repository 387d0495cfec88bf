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
