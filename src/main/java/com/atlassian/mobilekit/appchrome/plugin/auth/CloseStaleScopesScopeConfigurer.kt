/*
 * Passes the injected current account and cloud ids to the close-scopes use case when configure
 * runs, so scopes for other accounts or clouds are closed.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

import com.atlassian.android.confluence.scopes.CloudId
import com.atlassian.android.confluence.scopes.LocalAccountId
import com.atlassian.mobilekit.appchrome.Configurer

/**
 * Closes scopes other than the current account and cloud.
 * @see CloseOtherSiteAndroidUsersUseCase
 */
class CloseStaleScopesScopeConfigurer(
    @LocalAccountId private val currentAccountId: String,
    @CloudId private val currentCloudId: String,
    private val closeScopesUseCase: CloseOtherSiteAndroidUsersUseCase
) : Configurer {

    override fun configure() {
        // No logoutType is passed, so the interface default, UserSwitch, applies.
        closeScopesUseCase.executeBlocking(
            currentAccountId = currentAccountId,
            currentCloudId = currentCloudId
        )
    }
}
