package com.atlassian.android.confluence.core.push

/**
 * Thrown when a push notification is received for 1) invalid account state; 2) while snooze mode is on
 */
@Suppress("unused")
object PushReceivedOnInvalidAccountStateException : IllegalStateException("Push for invalid registration received or snooze mode is on")
