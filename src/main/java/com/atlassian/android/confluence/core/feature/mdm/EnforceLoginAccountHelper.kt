package com.atlassian.android.confluence.core.feature.mdm

/**
 * Same value as the tag used by DefaultEnforceLoginAccountHelper's log lines.
 */
private const val TAG = "EnforceLoginAccountHelper"
/**
 * This interface allows us to enforce that a user logs in using a specific account. If a different account is used, the user will be logged out
 */

interface EnforceLoginAccountHelper {
    /**
     * Initialise the helper.
     */
    fun init()

    /**
     * Unregisters the device policy changed listener
     */
    fun tearDown()
}
