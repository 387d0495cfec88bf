/*
 * Opens the AuthApi site picker for one account at most once per instance, then suspends until the
 * wrapper delivers the result for SiteSelectPrompt.requestCode.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.login

import com.atlassian.android.confluence.scopes.LocalAccountId
import com.atlassian.mobilekit.appchrome.fallback.ActivityResult
import com.atlassian.mobilekit.appchrome.fallback.FallbackActivityWrapper
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.idcore.Launcher
import kotlinx.coroutines.yield

class AuthSiteSelectPrompt(
    private val authApi: AuthApi,
    @LocalAccountId private val localAccountId: String
) : SiteSelectPrompt {

    /**
     * Stays true after the first launch, so later calls on this instance only wait for a result
     * and don't open another picker.
     */
    private var selectSiteActivityShown: Boolean = false

    override suspend fun promptIfNeeded(wrapper: FallbackActivityWrapper): ActivityResult {
        // A result already delivered for the site-selection request is returned as is, and no site picker
        // is opened.
        var loginResult = wrapper.activityResultForCode(SiteSelectPrompt.requestCode)

        if (loginResult != null) return loginResult

        // Suspends briefly so other coroutines can run and cancellation is checked before the
        // picker is started.
        yield()

        showPrompt(wrapper)

        loginResult = wrapper.waitForActivityResultForCode(SiteSelectPrompt.requestCode)

        return loginResult
    }

    private fun showPrompt(wrapper: FallbackActivityWrapper) {
        if (selectSiteActivityShown) return

        authApi.startSelectSitesActivity(Launcher.from(wrapper.activity), localAccountId, SiteSelectPrompt.requestCode)

        selectSiteActivityShown = true
    }
}
