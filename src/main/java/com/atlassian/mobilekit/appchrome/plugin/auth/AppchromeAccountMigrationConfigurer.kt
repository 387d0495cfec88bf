/*
 * Performs a one-time migration of the active account and site into the login state store.
 * configure checks hasPerformedMigration as a guard. On the first run it copies the migrator's
 * active account id. It looks up the site through the finder only when both the account id and the
 * cloud id are non-null. It then stores that site's cloudId, sets the flag and notifies the
 * migrator.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

import com.atlassian.mobilekit.appchrome.Configurer
import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteFinder
import com.atlassian.mobilekit.appchrome.plugin.auth.login.LoginStateStore
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

class AppchromeAccountMigrationConfigurer(
    private val loginStateStore: LoginStateStore,
    private val siteFinder: AuthSiteFinder,
    private val authConfiguration: ResolvedAuthConfiguration
) : Configurer {
    override fun configure() {
        if (loginStateStore.hasPerformedMigration.not()) {
            Sawyer.safe.i(
                TAG,
                "Performing Account Migration"
            )
            loginStateStore.currentAccountId = authConfiguration.authScopeMigrator.activeAccountId()
            val accountId = loginStateStore.currentAccountId
            val cloudId = if (accountId != null) authConfiguration.authScopeMigrator.activeCloudId() else null
            val site = if (accountId != null && cloudId != null) siteFinder.getSite(accountId, cloudId) else null
            loginStateStore.currentSiteId = site?.cloudId
            // The flag is set before onMigrationComplete, so later configure calls skip the
            // migration even if that callback throws.
            loginStateStore.hasPerformedMigration = true
            authConfiguration.authScopeMigrator.onMigrationComplete()
        } else {
            Sawyer.safe.i(
                TAG,
                "Account Migration Skipped: Already done"
            )
        }
    }

    private companion object {
        private const val TAG = "AppchromeAccountMigrationConfigurer"
    }
}
