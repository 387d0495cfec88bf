/*
 * Track event for a failed user type fetch; it uses the success event's subject and subject id
 * with ACTION_FAILED and carries one flag saying whether the failure was handled globally.
 */
package com.atlassian.android.confluence.core.feature.onboarding.analytics

import com.atlassian.android.confluence.core.common.analytics.TrackEvent

data class UserTypeLoadingFailedTrackEvent(private val handledGlobally: Boolean) : TrackEvent {
    override val containerType: String
        get() = ""
    override val containerId: String
        get() = ""
    override val objectType: String
        get() = ""
    override val objectId: String
        get() = ""
    override val actionName: String
        get() = ACTION_FAILED
    override val actionSubject: String
        get() = ACTION_SUBJECT_NETWORK_OPERATION
    override val actionSubjectId: String
        get() = ACTION_SUBJECT_ID_USER_TYPE
    /**
     * Built once at construction from the constructor flag.
     */
    override val attributeMap: Map<String, Any> = mapOf(HANDLED_GLOBALLY to handledGlobally)
    override val tags: List<String>
        get() = emptyList()
}
