package com.atlassian.android.confluence.core.feature.notifications.data.network.model

/**
 * A partial representation of an notification page metadata. Implemented is just the
 * necessary parts for our current usage, in this case the watch state.
 */
internal data class RestNotificationPageMetadata(

    val currentUser: RestNotificationCurrentUser
)
