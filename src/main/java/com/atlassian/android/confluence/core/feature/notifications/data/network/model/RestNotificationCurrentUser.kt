package com.atlassian.android.confluence.core.feature.notifications.data.network.model

/**
 * A partial representation of an notification current user. Implemented is just the
 * necessary parts for our current usage, in this case the watch state.
 */
internal data class RestNotificationCurrentUser(

    /**
     * Value indicating whether the current user is watching the page this notification is
     * retrieve from.
     */
    val watched: Boolean

)
