package com.atlassian.android.confluence.core.push.provider

interface DirtyRegistrationCleaner {
    /**
     * Cleans up the dirty Push registrations.
     *
     * @return [Boolean] result of the cleanup
     */
    suspend fun cleanupDirtyRegistrations(): Boolean
}

/**
 * Private constants, visible only inside this file.
 */
private const val UN_REGISTRATION_FAILED = "Error cleaning up push registration"

private const val UN_REGISTRATION_COMPLETED = "Retry of Push un-registration completed"
