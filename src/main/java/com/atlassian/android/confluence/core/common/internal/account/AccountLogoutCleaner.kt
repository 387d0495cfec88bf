/*
 * Declares the cleanup hook that AccountLogoutUseCase runs before it records its logout
 * breadcrumb.
 */
package com.atlassian.android.confluence.core.common.internal.account

/**
 * @see AccountLogoutUseCase
 */
interface AccountLogoutCleaner {

    fun cleanupOnLogout()
}
