/*
 * Holds keys and helpers for reading push message data, such as whether a notification payload is
 * present and the registration id.
 */
package com.atlassian.android.confluence.core.push

import com.google.firebase.messaging.RemoteMessage

private const val REGISTRATION_ID_LIST_DELIMITER = ","

private const val REGISTRATION_ID = "registrationId"

private const val KEY_NOTIFICATION = "notification"

private const val NOTIFICATION_ACCOUNT_MISMATCH = "Push Notification is for a different Account"

private val RemoteMessage.hasNotification
    get() = data.containsKey(KEY_NOTIFICATION)

/**
 * This is null when the data map has no registrationId entry.
 */
private val RemoteMessage.getRegistrationId
    get() = data[REGISTRATION_ID]
