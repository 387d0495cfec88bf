/*
 * Wraps the current user's watch state for a notified page.
 */
package com.atlassian.android.confluence.core.push.data.network.model

internal data class RestNotificationPageMetadata(
    val currentUser: RestNotificationCurrentUser
)
