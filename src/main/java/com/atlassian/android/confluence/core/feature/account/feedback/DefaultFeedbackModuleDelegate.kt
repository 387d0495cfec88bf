/*
 * Keeps FeedbackModule's shake-to-feedback setting in step with AppPrefs, and hands the module an
 * account-backed data provider. initialise copies the saved preference into the module. After
 * that, the setter writes to both places, while the getter reads only AppPrefs.
 */
package com.atlassian.android.confluence.core.feature.account.feedback

import com.atlassian.android.confluence.core.common.internal.preferences.AppPrefs
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.feature.account.theme.ActiveThemeProvider
import com.atlassian.android.confluence.core.feature.feedback.FeedbackModule
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider

class DefaultFeedbackModuleDelegate(
    private val appPrefs: AppPrefs,
    private val activeThemeProvider: ActiveThemeProvider
) : FeedbackModuleDelegate {

    override fun initialise() {
        // Compares first, so the module is called only when its state differs from the saved
        // value.
        if (appPrefs.shakeToFeedbackEnabled != FeedbackModule.isShakeForFeedbackEnabled) {
            FeedbackModule.setShakeForFeedback(appPrefs.shakeToFeedbackEnabled)
        }
    }

    override fun setFeedbackAccount(site: Site, signedInAuthAccountProvider: SignedInAuthAccountProvider) {
        // The theme provider comes from this delegate, and the site and account come from the
        // caller. With none of them null, every customer field is filled.
        val accountFeedbackProvider = AccountFeedbackDataProvider(site, signedInAuthAccountProvider, activeThemeProvider)
        FeedbackModule.setFeedbackDataProvider(accountFeedbackProvider)
    }

    override var shakeForFeedbackEnabled: Boolean
        get() = appPrefs.shakeToFeedbackEnabled
        set(enabled) = with(appPrefs) {
            // Saves the preference before updating the module, so the getter and the module agree
            // once both calls return.
            shakeToFeedbackEnabled = enabled
            FeedbackModule.setShakeForFeedback(isEnabled = enabled)
        }
}
