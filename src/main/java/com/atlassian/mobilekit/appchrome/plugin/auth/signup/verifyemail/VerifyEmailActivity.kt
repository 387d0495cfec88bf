/*
 * Runs inside the scope supplied by verifyEmailSiteScopeResolver. Once that scope is available, it
 * starts the application's default restart intent. When the scope closes, it just finishes.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail

import android.content.Intent
import android.os.Bundle
import com.atlassian.mobilekit.appchrome.CloseReason
import com.atlassian.mobilekit.appchrome.OnScopeClosedAction
import com.atlassian.mobilekit.appchrome.Root
import com.atlassian.mobilekit.appchrome.ScopedActivity
import com.atlassian.mobilekit.appchrome.plugin.auth.defaultRestartIntent
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.InternalSiteComponent
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.SiteCloseType
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.verifyEmailSiteScopeResolver
import com.atlassian.mobilekit.appchrome.resolver.ScopeResolver

class VerifyEmailActivity : ScopedActivity<InternalSiteComponent, SiteCloseType>() {

    override val scopeResolver: ScopeResolver<Root, Any, InternalSiteComponent, SiteCloseType> =
        verifyEmailSiteScopeResolver

    override fun onScopeAvailable(savedInstanceState: Bundle?, environment: InternalSiteComponent) {
        // Restart the application
        startActivity(application.defaultRestartIntent())
    }

    /**
     * Every close reason is handled the same way, whatever the SiteCloseType.
     */
    override fun onScopeClosed(closeReason: CloseReason<SiteCloseType>): OnScopeClosedAction {
        return OnScopeClosedAction.JustFinish
    }

    /**
     * A repeat launch is not handled in place. recreate() destroys and rebuilds this activity
     * instead, and setIntent is not called, so the intent in use is not replaced.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        recreate()
    }
}
