/*
 * Sends anonymous analytics for the verify-email flow: the deep link tap, plus views of and button
 * taps on the not-supported and account-exists alerts. Views are logged as bare screen events.
 * Taps add a clicked ui action with a subject type and one of the ActionSubjectId strings before
 * logging.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail

import com.atlassian.mobilekit.appchrome.plugin.analytics.AnalyticsEvent
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

class DefaultVerifyEmailFlowAnalyticsTracker(
    private val anonymousTracker: AtlassianAnonymousTracking
) : VerifyEmailFlowAnalyticsTracker {

    override fun logVerifyEmailDeepLinkClicked() {
        // The deep link tap is logged under the UNKNOWN screen flag rather than one of this
        // class's own screens, with a deep link subject.
        anonymousTracker.screenTracker(AnalyticsEvent.Screen.UNKNOWN.flag)
            .ui()
            .action(AnalyticsEvent.Action.CLICKED.flag, AnalyticsEvent.ActionSubject.DEEP_LINK.flag)
            .setSubjectId(ActionSubjectId.VERIFY_EMAIL_DEEPLINK.value)
            .log()
    }

    override fun logVerifyEmailNotSupportedAlertViewed() {
        // A view event carries only the screen name, with no ui action added.
        anonymousTracker.screenTracker(Screen.VERIFY_EMAIL_NOT_SUPPORTED_MODAL.value)
            .log()
    }

    override fun logVerifyEmailNotSupportedAlertAcknowledged() {
        anonymousTracker.screenTracker(Screen.VERIFY_EMAIL_NOT_SUPPORTED_MODAL.value)
            .ui()
            .action(AnalyticsEvent.Action.CLICKED.flag, AnalyticsEvent.ActionSubject.ALERT_BUTTON.flag)
            .setSubjectId(ActionSubjectId.ACK_VERIFY_EMAIL_NOT_SUPPORTED_BTN.value)
            .log()
    }

    override fun logLoggedInAccountExistAlertViewed() {
        anonymousTracker.screenTracker(Screen.VERIFY_EMAIL_ACCOUNT_EXIST_MODAL.value)
            .log()
    }

    override fun logIgnoreVerifyEmailFlowAlertButtonClicked() {
        anonymousTracker.screenTracker(Screen.VERIFY_EMAIL_ACCOUNT_EXIST_MODAL.value)
            .ui()
            .action(AnalyticsEvent.Action.CLICKED.flag, AnalyticsEvent.ActionSubject.ALERT_BUTTON.flag)
            .setSubjectId(ActionSubjectId.CANCEL_VERIFY_EMAIL_BTN.value)
            .log()
    }

    override fun logLogoutCurrentAccountButtonClicked() {
        anonymousTracker.screenTracker(Screen.VERIFY_EMAIL_ACCOUNT_EXIST_MODAL.value)
            .ui()
            .action(AnalyticsEvent.Action.CLICKED.flag, AnalyticsEvent.ActionSubject.ALERT_BUTTON.flag)
            .setSubjectId(ActionSubjectId.LOGOUT_CURRENT_ACCOUNT_BTN.value)
            .log()
    }

    /**
     * These are the screen names for the two alerts. Each is shared by an alert's view and tap
     * events, so renaming one changes both.
     */
    enum class Screen(val value: String) {
        VERIFY_EMAIL_NOT_SUPPORTED_MODAL("verifyEmailNotSupportedModal"),
        VERIFY_EMAIL_ACCOUNT_EXIST_MODAL("verifyEmailAccountExistModal")
    }

    /**
     * These identifiers tell apart taps logged under the same screen and subject type, such as the
     * two buttons on the account-exists alert.
     */
    enum class ActionSubjectId(val value: String) {
        VERIFY_EMAIL_DEEPLINK("verifyEmailDeepLink"),
        ACK_VERIFY_EMAIL_NOT_SUPPORTED_BTN("ackVerifyEmailNotSupported"),
        CANCEL_VERIFY_EMAIL_BTN("cancelVerifyEmail"),
        LOGOUT_CURRENT_ACCOUNT_BTN("logoutCurrentAccount")
    }
}
