/*
 * Outcome of one parse attempt: Parsed holds the mapped notification, and Failed holds the
 * exception caught while parsing or mapping.
 */
package com.atlassian.android.confluence.core.push.data.network

import com.atlassian.android.confluence.core.push.data.PushNotification

internal sealed class PushNotificationParserResult {
    data class Parsed(val notification: PushNotification) : PushNotificationParserResult()

    data class Failed(val e: Exception) : PushNotificationParserResult()
}
