package com.atlassian.android.confluence.core.common.internal.account

/**
 * The logout cleaner calls this before it clears channels and user databases.
 */
interface LogoutBroadcaster {

    /**
     * Broadcasts the user logged out event to other modules
     */
    fun broadcastLogout()
}
