/*
 * Lists the two answers to the existing-account prompt and maps each one to the string resource
 * used as its button label.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail

import com.atlassian.mobilekit.appchrome.plugins.R

enum class SwitchAccountPromptResponse {
    IGNORE_NEW_ACCOUNT,
    CONTINUE_NEW_ACCOUNT;

    /**
     * IGNORE_NEW_ACCOUNT uses the platform Cancel string, and CONTINUE_NEW_ACCOUNT uses the
     * log-out button title.
     */
    fun actionButtonTitle(): Int {
        return when (this) {
            IGNORE_NEW_ACCOUNT -> {
                android.R.string.cancel
            }
            CONTINUE_NEW_ACCOUNT -> {
                R.string.logout_alert_button_title
            }
        }
    }
}
