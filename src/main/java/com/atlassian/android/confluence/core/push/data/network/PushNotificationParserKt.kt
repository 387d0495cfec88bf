/*
 * Maps the Gson-parsed payload onto the app's PushNotification, flattening the nested action,
 * content, metadata and target objects into single fields.
 */
@file:JvmName("PushNotificationParserKt")

package com.atlassian.android.confluence.core.push.data.network

import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.push.data.PushNotification
import com.atlassian.android.confluence.core.push.data.network.model.ReceivedPushNotification

/**
 * Both ContentType.from results are forced with !!, so a null for the page or target type throws
 * here and the parser reports Failed; icon, comment and task id stay null when absent.
 */
internal fun ReceivedPushNotification.toModel() = PushNotification(
    id = id,
    title = title,
    description = description,
    iconUrl = iconUrl?.resolvedUrl,
    pageId = action.contentItems.page.id,
    commentId = action.contentItems.comment?.id,
    taskId = action.notificationMetadata?.taskId,
    contentType = ContentType.from(action.contentItems.page.contentType)!!,
    category = action.category,
    priority = action.priority,
    targetType = ContentType.from(action.target.contentType)!!
)
