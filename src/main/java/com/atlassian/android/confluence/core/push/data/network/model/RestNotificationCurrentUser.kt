/*
 * Whether the current user watches the notification's page.
 */
package com.atlassian.android.confluence.core.push.data.network.model

internal data class RestNotificationCurrentUser(
    val watched: Boolean
)
