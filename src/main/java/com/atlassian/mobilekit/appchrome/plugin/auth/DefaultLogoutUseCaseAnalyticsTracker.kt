/*
 * Sends an anonymous operational "logout initiated" event against an unknown screen. The event
 * carries the logout reason string and the account type as attributes.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

import com.atlassian.mobilekit.appchrome.plugin.analytics.AnalyticsEvent
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserLogoutType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

class DefaultLogoutUseCaseAnalyticsTracker(
    private val anonymousTracker: AtlassianAnonymousTracking
) : LogoutUseCaseAnalytics {

    /**
     * The account type is sent as its enum ordinal in text, e.g. the first constant gives "0".
     * Reordering AuthAccountType constants changes the values reported.
     */
    override fun trackLogout(logoutType: UserLogoutType, authAccountType: AuthAccountType) {
        anonymousTracker
            .screenTracker(AnalyticsEvent.Screen.UNKNOWN.flag)
            .operational()
            .action(AnalyticsEvent.Action.INITIATED.flag, AnalyticsEvent.ActionSubject.LOGOUT.flag)
            .setAttributes(
                mapOf(
                    AnalyticsEvent.Attributes.REASON.flag to logoutType.reason(),
                    AnalyticsEvent.Attributes.AUTH_TYPE.flag to authAccountType.ordinal.toString()
                )
            )
            .log()
    }
}
