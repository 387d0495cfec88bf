package com.atlassian.android.confluence.core.common.internal.account

/**
 * Updates the profile of the signed-in account.
 */
interface AuthAccountProfileUpdater {
    /**
     * Called by AccountPostInitializer; an exception here logs the user out.
     */
    fun updateProfile()
}
