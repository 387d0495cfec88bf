/*
 * Reports site-ready flow events through the anonymous tracker, each as one builder chain ending
 * in log(). Viewed events log only a screen event for the modal. Click events add a UI action with
 * a subject id taken from ActionSubjectId. The deep-link click uses the UNKNOWN screen and the
 * DEEP_LINK subject, while every alert-button click reuses the screen of the modal it belongs to.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.signup.siteready

import com.atlassian.mobilekit.appchrome.plugin.analytics.AnalyticsEvent
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

class DefaultSiteReadyAnalyticsTracker(
    private val anonymousTracker: AtlassianAnonymousTracking
) : SiteReadyAnalyticsTracker {


    /**
     * Screen names passed to screenTracker, one per modal: the not-supported alert and the
     * account-exists alert.
     */
    enum class Screen(val value: String) {
        SITE_READY_NOT_SUPPORTED_MODAL("siteReadyNotSupportedModal"),
        SITE_READY_ACCOUNT_EXIST_MODAL("siteReadyAccountExistModal")
    }

    /**
     * Subject ids sent with click actions; each click method uses exactly one of these values.
     */
    enum class ActionSubjectId(val value: String) {
        SITE_READY_DEEPLINK("siteReadyDeepLink"),
        ACK_SITE_READY_NOT_SUPPORTED_BTN("ackSiteReadyNotSupported"),
        CANCEL_SITE_READY_BTN("cancelSiteReady"),
        LOGOUT_CURRENT_ACCOUNT_BTN("logoutCurrentAccount")
    }

    /**
     * No site-ready screen exists when the link is clicked, so the screen is given as UNKNOWN and
     * only the subject id marks the event as site-ready.
     */
    override fun logSiteReadyDeepLinkClicked() {
        anonymousTracker
            .screenTracker(AnalyticsEvent.Screen.UNKNOWN.flag)
            .ui()
            .action(AnalyticsEvent.Action.CLICKED.flag, AnalyticsEvent.ActionSubject.DEEP_LINK.flag)
            .setSubjectId(ActionSubjectId.SITE_READY_DEEPLINK.value)
            .log()
    }

    /**
     * A screen event alone, with no ui() action, records that the modal was shown.
     */
    override fun logSiteReadyNotSupportedAlertViewed() {
        anonymousTracker
            .screenTracker(Screen.SITE_READY_NOT_SUPPORTED_MODAL.value)
            .log()
    }

    override fun logSiteReadyNotSupportedAlertAcknowledged() {
        anonymousTracker
            .screenTracker(Screen.SITE_READY_NOT_SUPPORTED_MODAL.value)
            .ui()
            .action(AnalyticsEvent.Action.CLICKED.flag, AnalyticsEvent.ActionSubject.ALERT_BUTTON.flag)
            .setSubjectId(ActionSubjectId.ACK_SITE_READY_NOT_SUPPORTED_BTN.value)
            .log()
    }

    override fun logLoggedInAccountExistAlertViewed() {
        anonymousTracker
            .screenTracker(Screen.SITE_READY_ACCOUNT_EXIST_MODAL.value)
            .log()
    }

    /**
     * Shares the account-exists screen and alert-button subject with the logout click; only the
     * subject id tells the two apart.
     */
    override fun logIgnoreSiteReadyFlowAlertButtonClicked() {
        anonymousTracker
            .screenTracker(Screen.SITE_READY_ACCOUNT_EXIST_MODAL.value)
            .ui()
            .action(AnalyticsEvent.Action.CLICKED.flag, AnalyticsEvent.ActionSubject.ALERT_BUTTON.flag)
            .setSubjectId(ActionSubjectId.CANCEL_SITE_READY_BTN.value)
            .log()
    }

    override fun logLogoutCurrentAccountButtonClicked() {
        anonymousTracker
            .screenTracker(Screen.SITE_READY_ACCOUNT_EXIST_MODAL.value)
            .ui()
            .action(AnalyticsEvent.Action.CLICKED.flag, AnalyticsEvent.ActionSubject.ALERT_BUTTON.flag)
            .setSubjectId(ActionSubjectId.LOGOUT_CURRENT_ACCOUNT_BTN.value)
            .log()
    }
}
