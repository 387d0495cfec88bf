/*
 * Converts remote notification models into client ones field by field, with grouping, metadata and
 * content each handled by its own extension. User avatars are copied, and any other avatar kind
 * becomes a single unknown marker.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.client

import com.atlassian.mobilekit.ari.Ari

import java.util.ArrayList
import java.util.HashMap

/**
 * objectId is copied as-is and also parsed into objectAri; grouping stays null when the remote
 * notification has none.
 */
internal fun com.atlassian.mobilekit.module.cloudplatform.notifications.remote.CloudNotification.toClientNotification(): CloudNotification = CloudNotification(
        id = id,
        title = title,
        template = template,
        objectAri = Ari.parse(objectId),
        objectId = objectId,
        eventType = eventType,
        timestamp = timestamp,
        isRead = isRead,
        direct = direct,
        grouping = grouping?.toClientGrouping(),
        metadata = metadata.toClientMetadata(),
        avatars = ArrayList(avatars.map { avatar ->
            when (avatar) {
                is com.atlassian.mobilekit.module.cloudplatform.notifications.remote.NotificationAvatar.UserNotificationAvatar -> {
                    NotificationAvatar.UserNotificationAvatar(
                        avatar.value,
                        avatar.url,
                        avatar.altText
                    )
                }
                else -> {
                    // Other avatar kinds become placeholders rather than being dropped, so the
                    // client list has as many entries as the remote one.
                    NotificationAvatar.UnknownNotificationAvatar
                }
            }
        })
    )

internal fun com.atlassian.mobilekit.module.cloudplatform.notifications.remote.Grouping.toClientGrouping(): Grouping {
    return Grouping(
        container = container.toClientContent(),
        obj = obj.toClientContent()
    )
}

internal fun com.atlassian.mobilekit.module.cloudplatform.notifications.remote.Metadata.toClientMetadata(): Metadata {
    // The data entries are copied into a new HashMap, and content stays null when the remote
    // metadata has none.
    return Metadata(
        content = content?.toClientContent(),
        data = data.entries.associateTo(HashMap()) { it.key to it.value }
    )
}

internal fun com.atlassian.mobilekit.module.cloudplatform.notifications.remote.Content.toClientContent(): Content {
    return Content(
        id = id,
        title = title,
        url = url
    )
}
