package com.atlassian.android.confluence.core.common.internal.account

/**
 * Represents work that is bound to the account lifecycle
 */
interface AccountScopedWork {

    /**
     * Cancels pending work bound to the current account's lifecycle.
     */
    fun cancelAccountScopedWork()
}
