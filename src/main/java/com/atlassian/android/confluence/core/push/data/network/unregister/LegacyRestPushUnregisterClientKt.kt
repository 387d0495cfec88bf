/*
 * Shared constants for the unregister client; DEVICE_TYPE_ANDROID is sent as the "os" query value.
 */
package com.atlassian.android.confluence.core.push.data.network.unregister

private val REGISTRATION_ID_REQUIRED = "Registration id required for unregistering push on current device."

private const val TAG = "DefaultRestPushUnregisterClient"

internal const val DEVICE_TYPE_ANDROID = "android"
