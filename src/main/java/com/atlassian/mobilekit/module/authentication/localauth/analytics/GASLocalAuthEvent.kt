/*
 * Predefined analytics events for the local authentication flow, each a LocalAuthEvent built once
 * in the companion object and shared by every caller. Each value fixes a screen, action, subject,
 * subject id and event type. LocalAuthAnalytics.trackEvent then uses the event type to pick the
 * tracker call. Events on LOCAL_AUTH_SCREEN are screen or UI events, while the two on
 * LOCAL_AUTH_API are operational.
 */
package com.atlassian.mobilekit.module.authentication.localauth.analytics

class GASLocalAuthEvent {
    companion object {
        /**
         * As a SCREEN event, only its screen name reaches the tracker; the NONE action and subject
         * fill the required fields but are never sent.
         */
        val localAuthScreenEvent =
            LocalAuthEvent(
                LocalAuthScreen.LOCAL_AUTH_SCREEN,
                LocalAuthAction.NONE_ACTION,
                LocalAuthActionSubject.NONE_SUBJECT,
                NoneSubjectId,
                LocalAuthEventType.SCREEN,
            )

        val retryClicked =
            LocalAuthEvent(
                LocalAuthScreen.LOCAL_AUTH_SCREEN,
                LocalAuthAction.CLICKED,
                LocalAuthActionSubject.BUTTON,
                RetryLocalAuthActionSubjectId,
                LocalAuthEventType.UI,
            )

        val backButtonClicked =
            LocalAuthEvent(
                LocalAuthScreen.LOCAL_AUTH_SCREEN,
                LocalAuthAction.CLICKED,
                LocalAuthActionSubject.BUTTON,
                DeviceBackButtonSubjectId,
                LocalAuthEventType.UI,
            )

        val localAuthCanceled =
            LocalAuthEvent(
                LocalAuthScreen.LOCAL_AUTH_SCREEN,
                LocalAuthAction.CANCELED,
                LocalAuthActionSubject.LOCAL_AUTH_SUBJECT,
                CancelLocalAuthenticationSubjectId,
                LocalAuthEventType.UI,
            )

        val localAuthFailed =
            LocalAuthEvent(
                LocalAuthScreen.LOCAL_AUTH_SCREEN,
                LocalAuthAction.FAILED,
                LocalAuthActionSubject.LOCAL_AUTH_SUBJECT,
                FailedLocalAuthenticationSubjectId,
                LocalAuthEventType.UI,
            )

        val localAuthSuccess =
            LocalAuthEvent(
                LocalAuthScreen.LOCAL_AUTH_SCREEN,
                LocalAuthAction.SUCCESS,
                LocalAuthActionSubject.LOCAL_AUTH_SUBJECT,
                SuccessLocalAuthenticationSubjectId,
                LocalAuthEventType.UI,
            )

        /**
         * Shares FailedLocalAuthenticationSubjectId with localAuthFailed, so reports tell the two
         * apart only by the SHOWN action and ERROR subject.
         */
        val localAuthError =
            LocalAuthEvent(
                LocalAuthScreen.LOCAL_AUTH_SCREEN,
                LocalAuthAction.SHOWN,
                LocalAuthActionSubject.ERROR,
                FailedLocalAuthenticationSubjectId,
                LocalAuthEventType.UI,
            )

        /**
         * Both API events have NONE action and subject, so only their subject ids tell them apart
         * in operational reports.
         */
        val authenticateApiCalled =
            LocalAuthEvent(
                LocalAuthScreen.LOCAL_AUTH_API,
                LocalAuthAction.NONE_ACTION,
                LocalAuthActionSubject.NONE_SUBJECT,
                AuthenticateApiCalled,
                LocalAuthEventType.OPERATIONAL,
            )

        val authenticateLockDownApiCalled =
            LocalAuthEvent(
                LocalAuthScreen.LOCAL_AUTH_API,
                LocalAuthAction.NONE_ACTION,
                LocalAuthActionSubject.NONE_SUBJECT,
                AuthenticateLockDownApiCalled,
                LocalAuthEventType.OPERATIONAL,
            )
    }
}
