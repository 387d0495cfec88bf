/*
 * Track event for a successful user type fetch: its action, subject and subject id come from the
 * shared onboarding constants, its container and object fields are empty, and its single attribute
 * names the loaded UserType.
 */
package com.atlassian.android.confluence.core.feature.onboarding.analytics

import com.atlassian.android.confluence.core.common.analytics.TrackEvent
import com.atlassian.android.confluence.core.feature.onboarding.provider.UserType

data class UserTypeLoadedTrackEvent(private val userType: UserType) : TrackEvent {
    override val containerType: String
        get() = ""
    override val containerId: String
        get() = ""
    override val objectType: String
        get() = ""
    override val objectId: String
        get() = ""
    override val actionName: String
        get() = ACTION_SUCCESSFUL
    override val actionSubject: String
        get() = ACTION_SUBJECT_NETWORK_OPERATION
    override val actionSubjectId: String
        get() = ACTION_SUBJECT_ID_USER_TYPE
    /**
     * Built once at construction, and the value is the runtime class's simple name, so each
     * UserType subtype reports its own class name.
     */
    override val attributeMap: Map<String, Any> = mapOf(USER_TYPE to userType.javaClass.simpleName)
    override val tags: List<String>
        get() = emptyList()

    companion object {
        private const val USER_TYPE = "newUserType"
    }
}
