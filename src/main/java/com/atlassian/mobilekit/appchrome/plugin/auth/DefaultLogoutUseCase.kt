/*
 * Logs the signed-in user out by delegating to doLogout, which closes the user scope, records
 * analytics and optionally starts an activity. isLoggedOut combines a local flag with the scope's
 * closed state, so it reports true once execute starts or once the scope is closed elsewhere.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

import android.app.Application
import android.content.Intent
import com.atlassian.mobilekit.appchrome.ScopeHandle
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.InternalUserComponent
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserLogoutType
import java.util.concurrent.atomic.AtomicBoolean

internal class DefaultLogoutUseCase(
    private val scope: ScopeHandle<InternalUserComponent, UserLogoutType>,
    private val application: Application,
    private val logoutUseCaseAnalytics: LogoutUseCaseAnalytics,
    private val signedInAuthAccountProvider: SignedInAuthAccountProvider
) : LogoutUseCase {

    /**
     * Only ever set to true, never reset. An AtomicBoolean makes the change visible across
     * threads.
     */
    private val logoutOut = AtomicBoolean(false)

    override fun execute(logoutType: UserLogoutType, intent: Intent?) {
        // Set before the scope is closed, so checks made during the close already see the user as
        // logged out.
        logoutOut.set(true)

        // Arguments are evaluated before doLogout runs, so the account type is read while the
        // scope is still open.
        doLogout(
            scope,
            application,
            logoutUseCaseAnalytics,
            type = logoutType,
            authAccountType = signedInAuthAccountProvider.authAccountType(),
            intent
        )
    }

    override fun defaultRestartIntent() = application.defaultRestartIntent()

    override fun isLoggedOut(): Boolean = logoutOut.get() || scope.isClosed()
}
