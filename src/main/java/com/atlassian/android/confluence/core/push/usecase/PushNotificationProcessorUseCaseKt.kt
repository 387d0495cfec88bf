package com.atlassian.android.confluence.core.push.usecase

/**
 * Maps an instance of [RemoteMessage] to a [PushNotification] to show. Flow of actions:
 *
 * - Extract Data from push message
 * - Extract and validate registrationId
 * - Extract PN and the rest of the data and map it to the domain [PushNotification]
 * - Once the PN data is ready, [Site Scoped Deps] needs to be injected, the PN
 *   should be logged and PN should be shown
 */
