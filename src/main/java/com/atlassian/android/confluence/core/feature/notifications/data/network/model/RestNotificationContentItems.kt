package com.atlassian.android.confluence.core.feature.notifications.data.network.model

import com.atlassian.android.confluence.core.common.internal.model.rest.space.RestSpace

/**
 * A partial representation of a notification content items. Implemented is just the
 * necessary parts for our current usage, in this case the notification page.
 */
internal data class RestNotificationContentItems(

    /**
     * Example: [RestNotificationPage]
     */
    val page: RestNotificationPage,

    /**
     * The comment entity that relates to this notification.
     */
    val comment: RestComment?,

    /**
     * The space entity that relates to this notification.
     */
    val space: RestSpace
)
