/*
 * Successful token result that carries the retrieved FCM token string.
 */
package com.atlassian.android.confluence.core.push.provider

data class FCMToken(val token: String) : FirebaseTokenResult()
