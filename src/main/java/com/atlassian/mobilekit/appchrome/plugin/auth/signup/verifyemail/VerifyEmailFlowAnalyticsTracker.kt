/*
 * Declares analytics callbacks for the verify-email flow, one for each user-visible step. These
 * are the deep-link tap, the not-supported alert being shown and acknowledged, and the
 * existing-account alert being shown and answered. The two answer events match the log-out and
 * cancel buttons, which carry the CONTINUE_NEW_ACCOUNT and IGNORE_NEW_ACCOUNT responses of the
 * existing-account prompt. Implementations decide where the events are sent.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail

interface VerifyEmailFlowAnalyticsTracker {

    /**
     * This should be logged when a user has tapped the verification link from their email.
     */
    fun logVerifyEmailDeepLinkClicked()

    /**
     * This should be logged when the verify email not supported alert is shown.
     */
    fun logVerifyEmailNotSupportedAlertViewed()

    /**
     * This should be logged when a user confirms the alert after failing to verify their email.
     */
    fun logVerifyEmailNotSupportedAlertAcknowledged()

    /**
     * This should be logged when the potentially existing user presses the log out button to
     * advance the sign up flow with a new account.
     */
    fun logLogoutCurrentAccountButtonClicked()

    /**
     * This should be logged when the potentially existing user presses the cancel button to
     * cancel out of the sign up flow and retain the original account.
     */
    fun logIgnoreVerifyEmailFlowAlertButtonClicked()

    /**
     * This should be logged when the potentially existing user has been presented with
     * the alert to choose whether to continue the sign up flow with a new account or
     * to retain the original logged in account.
     */
    fun logLoggedInAccountExistAlertViewed()
}
