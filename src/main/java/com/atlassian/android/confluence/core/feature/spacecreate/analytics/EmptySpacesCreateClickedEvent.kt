/*
 * A fixed analytics UI event for a click on the plus button shown when there are no spaces, using
 * the same click action as the create-a-space event.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.analytics

import com.atlassian.android.confluence.core.common.analytics.UiEvent

object EmptySpacesCreateClickedEvent : UiEvent {
    override val containerType: String = ""
    override val containerId: String = ""
    override val objectType: String = ""
    override val objectId: String = ""
    override val actionName: String = ACTION_CLICKED
    override val actionSubject: String = ACTION_SUBJECT_BUTTON
    /**
     * Only this subject id sets it apart from CreateASpaceClickedEvent, so the two clicks can be
     * told apart in analytics.
     */
    override val actionSubjectId: String = ACTION_SUBJECT_ID_EMPTY_SPACES
    override val attributeMap: Map<String, Any> = emptyMap()
    override val tags: List<String> = emptyList()
}
