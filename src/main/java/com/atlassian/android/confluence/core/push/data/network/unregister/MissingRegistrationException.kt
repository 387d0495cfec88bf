/*
 * Defines the exception used when unregistering is attempted with an empty registration id.
 */
package com.atlassian.android.confluence.core.push.data.network.unregister

private const val REGISTRATION_ID_REQUIRED =
    "Registration id required for unregistering push on current device."

class MissingRegistrationException : IllegalArgumentException(REGISTRATION_ID_REQUIRED)
