/*
 * Describes the UI analytics event for dismissing an inline spotlight. It records a click on the
 * dismiss button, uses the anchor's enum name as objectId, and sends no container, attributes or
 * tags.
 */
package com.atlassian.android.confluence.core.feature.onboarding.analytics

import com.atlassian.android.confluence.core.common.analytics.BaseUiEvent
import com.atlassian.android.confluence.core.feature.onboarding.coordinator.SpotlightAnchor

data class InlineSpotlightDismissedUiEvent(private val anchor: SpotlightAnchor) : BaseUiEvent() {

    override val containerType = ""
    override val containerId = ""
    override val objectType = "spotlight"
    override val objectId = anchor.toString()

    override val actionName = "clicked"
    override val actionSubject = "button"
    override val actionSubjectId = "dismiss"

    override val attributeMap = emptyMap<String, Any>()

    override val tags = emptyList<String>()
}
