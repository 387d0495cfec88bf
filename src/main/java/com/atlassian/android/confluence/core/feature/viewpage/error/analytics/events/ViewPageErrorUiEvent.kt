/*
 * Defines the UI events for taps on the view-page error screen's buttons; both report a clicked
 * button and carry a reason attribute, taken from the caller for refresh and fixed for login.
 */
package com.atlassian.android.confluence.core.feature.viewpage.error.analytics.events

import com.atlassian.android.confluence.core.common.analytics.BaseUiEvent

private const val ACTION_SUBJECT_ID_REFRESH_BUTTON = "refreshButton"

private const val ACTION_SUBJECT_ID_LOGIN_BUTTON = "loginButton"

private const val REASON_NOT_AUTHENTICATED = "notAuthenticated"

private const val ATTR_REASON = "reason"

sealed class ViewPageErrorUiEvent : BaseUiEvent() {
    data class RefreshButtonClickedUiEvent(val reason: String) : ViewPageErrorUiEvent() {
        /**
         * The getter rebuilds the map on each access from the reason this instance was created
         * with.
         */
        override val attributeMap get() = mapOf(ATTR_REASON to reason)

        override val actionSubject = "button"
        override val actionName = "clicked"
        override val actionSubjectId = ACTION_SUBJECT_ID_REFRESH_BUTTON
    }

    object LoginButtonClickedUiEvent : ViewPageErrorUiEvent() {
        override val attributeMap get() = mapOf(ATTR_REASON to REASON_NOT_AUTHENTICATED)

        override val actionSubject = "button"
        override val actionName = "clicked"
        override val actionSubjectId = ACTION_SUBJECT_ID_LOGIN_BUTTON
    }
}
