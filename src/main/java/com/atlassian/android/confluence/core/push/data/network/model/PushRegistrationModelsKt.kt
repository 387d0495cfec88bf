/*
 * Holds a shared constant naming the Android device type.
 */
@file:JvmName("PushRegistrationModelsKt")

package com.atlassian.android.confluence.core.push.data.network.model

internal const val DEVICE_TYPE_ANDROID = "android"
