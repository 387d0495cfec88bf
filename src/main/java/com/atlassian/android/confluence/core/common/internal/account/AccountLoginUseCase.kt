/*
 * Wraps AccountInitializer.init so that a login also records a "Login" breadcrumb, and returns the
 * created AccountComponent.
 */
package com.atlassian.android.confluence.core.common.internal.account

import com.atlassian.android.confluence.core.common.logging.recordBreadcrumb
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

/**
 * Initializes the account and records a login breadcrumb
 */
class AccountLoginUseCase(private val accountInitializer: AccountInitializer) {

    fun execute(params: AccountLoginParams): AccountComponent {
        // apply returns the component itself; if init throws, no breadcrumb is recorded.
        return accountInitializer.init(params.confluenceComponent, params.services).apply {
            Sawyer.safe.recordBreadcrumb("Login")
        }
    }
}
