/*
 * Declares a file-private log tag for the register use case.
 */
package com.atlassian.android.confluence.core.push

private const val TAG = "CurrentUserPushNotificationsRegisterUseCase"
