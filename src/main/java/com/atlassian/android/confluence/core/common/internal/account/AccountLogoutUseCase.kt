package com.atlassian.android.confluence.core.common.internal.account

import com.atlassian.android.confluence.core.common.logging.recordBreadcrumb
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

/**
 * Cleans up account data on logout and records a logout breadcrumb
 */
class AccountLogoutUseCase(private val accountLogoutCleaner: AccountLogoutCleaner) {

    fun execute() {
        // Cleanup comes first; if it throws, the Logout breadcrumb is never recorded.
        accountLogoutCleaner.cleanupOnLogout()
        Sawyer.safe.recordBreadcrumb("Logout")
    }
}
