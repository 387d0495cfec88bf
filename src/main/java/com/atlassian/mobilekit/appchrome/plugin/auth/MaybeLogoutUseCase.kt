/*
 * Ends the signed-in user's session at most once per call, marking this use case as logged out
 * before it looks up the user scope. `execute` blocks the calling thread in `runBlocking` while it
 * finds the current user scope through `resolver`. It reads the account type from that scope's
 * signed-in account provider and hands everything to `doLogout`. When no user scope exists, it
 * only logs a warning, but the logged-out flag stays set.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

import android.app.Application
import android.content.Intent
import com.atlassian.mobilekit.appchrome.Root
import com.atlassian.mobilekit.appchrome.ScopeContainer
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.InternalUserComponent
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserLogoutType
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.userScopeResolver
import com.atlassian.mobilekit.appchrome.resolver.ScopeResolver
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.runBlocking

internal class MaybeLogoutUseCase(
    private val scopeContainer: ScopeContainer,
    private val application: Application,
    private val logoutUseCaseAnalytics: LogoutUseCaseAnalytics,
    private val resolver: ScopeResolver<Root, Any, InternalUserComponent, UserLogoutType> = userScopeResolver,
) : LogoutUseCase {

    /**
     * Set once a logout has been started.
     */
    private val logoutOut = AtomicBoolean(false)

    override fun isLoggedOut(): Boolean = logoutOut.get()

    override fun defaultRestartIntent(): Intent = application.defaultRestartIntent()

    override fun execute(logoutType: UserLogoutType, intent: Intent?) = runBlocking {
        // Set before the scope lookup, so other threads reading `isLoggedOut` see true while the
        // logout is still running.
        logoutOut.set(true)
        val existingUserScope = scopeContainer.getScope(resolver)
        if (existingUserScope != null) {
            // Read before `doLogout` is called, because the account type has to come from the
            // scope that is about to be logged out.
            val signedInAuthProvider = existingUserScope.get().signedInAuthAccountProvider()
            doLogout(
                handle = existingUserScope,
                application = application,
                analytics = logoutUseCaseAnalytics,
                type = logoutType,
                authAccountType = signedInAuthProvider.authAccountType(),
                intent = intent
            )
        } else {
            Sawyer.safe.w(
                "LogoutUseCase",
                "No user is currently logged in, skipping logout with type $logoutType"
            )
        }
    }
}
