/*
 * Is an activity whose site scope comes from siteReadySiteScopeResolver. Once that scope is
 * available, it starts the application's default restart intent. When the scope closes, it simply
 * finishes. A new intent causes the activity to be recreated instead of being handled in place.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.signup.siteready

import android.content.Intent
import android.os.Bundle
import com.atlassian.mobilekit.appchrome.CloseReason
import com.atlassian.mobilekit.appchrome.OnScopeClosedAction
import com.atlassian.mobilekit.appchrome.Root
import com.atlassian.mobilekit.appchrome.ScopedActivity
import com.atlassian.mobilekit.appchrome.plugin.auth.defaultRestartIntent
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.InternalSiteComponent
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.SiteCloseType
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.siteReadySiteScopeResolver
import com.atlassian.mobilekit.appchrome.resolver.ScopeResolver

class SiteReadyActivity : ScopedActivity<InternalSiteComponent, SiteCloseType>() {

    override val scopeResolver: ScopeResolver<Root, Any, InternalSiteComponent, SiteCloseType> =
        siteReadySiteScopeResolver

    override fun onScopeAvailable(savedInstanceState: Bundle?, environment: InternalSiteComponent) {
        // The resolved environment is not used; having the scope available is the only trigger for
        // the restart.
        startActivity(application.defaultRestartIntent())
    }

    override fun onScopeClosed(closeReason: CloseReason<SiteCloseType>): OnScopeClosedAction {
        return OnScopeClosedAction.JustFinish
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Recreates the activity so the scope lifecycle runs again, instead of the new intent
        // being handled in the running instance.
        recreate()
    }
}
