/*
 * Converts a JSON push notification into the PushNotification model, logging and returning null
 * when no page id is present.
 */
package com.atlassian.android.confluence.core.push.data

import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

fun JsonPushNotification.toModel(): PushNotification? {
    // Any null link in the chain from the action's content items to the page id logs a wtf and
    // returns null from toModel.
    val pageId = action.contentItems?.page?.id ?: run {
        Sawyer.safe.wtf("JsonPushNotification", Throwable("Push notification page id was missing"), "id missing!")
        return null
    }

    // A null page content type becomes the string "null" through toString before it reaches
    // ContentType.from.
    return PushNotification(
        id = id,
        title = title,
        message = description,
        iconUrl =  iconUrl?.resolvedUrl,
        pageId = pageId,
        commentId = action?.contentItems?.comment?.id,
        payload = action.notificationMetadata?.taskId,
        contentType = ContentType.from(action.contentItems?.page?.contentType.toString()),
        category = action.category,
        modificationTime = 0,
        actorAvatar = ContentType.UNKNOWN)
}
