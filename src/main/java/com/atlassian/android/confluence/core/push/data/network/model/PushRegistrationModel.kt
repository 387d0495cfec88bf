/*
 * Device type value sent when registering for push.
 */
package com.atlassian.android.confluence.core.push.data.network.model

internal const val DEVICE_TYPE_ANDROID = "android"
