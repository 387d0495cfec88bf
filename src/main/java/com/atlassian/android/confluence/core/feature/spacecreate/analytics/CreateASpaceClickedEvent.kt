/*
 * A fixed analytics UI event for a click on the create-a-space button, built from the action and
 * subject constants shared across this package.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.analytics

import com.atlassian.android.confluence.core.common.analytics.UiEvent

object CreateASpaceClickedEvent : UiEvent {
    override val containerType: String = ""
    override val containerId: String = ""
    override val objectType: String = ""
    override val objectId: String = ""
    override val actionName: String = ACTION_CLICKED
    override val actionSubject: String = ACTION_SUBJECT_BUTTON
    override val actionSubjectId: String = ACTION_SUBJECT_ID_CREATE_A_SPACE
    /**
     * As an object with no attributes or tags, every tracked click sends the same payload.
     */
    override val attributeMap: Map<String, Any> = emptyMap()
    override val tags: List<String> = emptyList()
}
