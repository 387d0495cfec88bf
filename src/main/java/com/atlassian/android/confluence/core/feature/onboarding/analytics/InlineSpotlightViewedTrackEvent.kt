/*
 * Describes the track analytics event for viewing an inline spotlight. The anchor's enum name
 * fills objectId, while objectType, the container fields and actionSubjectId stay empty, with no
 * attributes or tags.
 */
package com.atlassian.android.confluence.core.feature.onboarding.analytics

import com.atlassian.android.confluence.core.common.analytics.BaseTrackEvent
import com.atlassian.android.confluence.core.feature.onboarding.coordinator.SpotlightAnchor

data class InlineSpotlightViewedTrackEvent(private val anchor: SpotlightAnchor) : BaseTrackEvent() {

    override val containerType = ""
    override val containerId = ""

    override val objectType = ""
    override val objectId = anchor.toString()

    override val actionName = "viewed"
    override val actionSubject = "spotlight"
    override val actionSubjectId = ""

    override val attributeMap = emptyMap<String, Any>()

    override val tags = emptyList<String>()
}
