/*
 * Defines the device-type value sent as the os query parameter when unregistering.
 */
@file:JvmName("RestPushUnregisterClientKt")

package com.atlassian.android.confluence.core.push.data.network.unregister

internal const val DEVICE_TYPE_ANDROID = "android"

private const val REGISTRATION_ID_REQUIRED =
    "Registration id required for unregistering push on current device."
