/*
 * Declares the app's wrapper around FeedbackModule. Implementers supply initialisation, account
 * setup and the shake setting, while the default methods forward straight to FeedbackModule.
 */
package com.atlassian.android.confluence.core.feature.account.feedback

import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.feature.feedback.FeedbackModule
import com.atlassian.android.confluence.core.feature.feedback.FeedbackSettingsListener
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider

interface FeedbackModuleDelegate {

    fun initialise()

    fun setFeedbackAccount(site: Site, signedInAuthAccountProvider: SignedInAuthAccountProvider)

    /**
     * Installs a provider with all dependencies null, so its customerInformation falls back to
     * CustomerInformation.empty and carries no user details.
     */
    fun clearFeedbackAccount() {
        val emptyFeedbackProvider = AccountFeedbackDataProvider(null, null, null)
        FeedbackModule.setFeedbackDataProvider(emptyFeedbackProvider)
    }

    var shakeForFeedbackEnabled: Boolean

    fun shouldDisplayShakeToFeedbackSetting(): Boolean =
        FeedbackModule.shouldDisplayShakeToFeedbackSetting()

    fun unRegisterSettingsListener(feedbackSettingsListener: FeedbackSettingsListener) {
        FeedbackModule.unregisterSettingsListener(feedbackSettingsListener)
    }

    fun registerSettingsListener(feedbackSettingsListener: FeedbackSettingsListener) {
        FeedbackModule.registerSettingsListener(feedbackSettingsListener)
    }

    fun showFeedbackScreen(includeScreenshot: Boolean) {
        FeedbackModule.showFeedbackScreen(includeScreenshot)
    }
}
