/*
 * Predicates used to pair cloud notifications with push notifications. They compare ids as strings
 * and parse content or event types through the enums' from functions.
 */
@file:JvmName("NotificationMatchProviderKt")

package com.atlassian.android.confluence.core.feature.notifications.data.model

import com.atlassian.android.confluence.core.push.data.PushNotification
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.CloudNotification

internal fun CloudNotification.refersToSameComment(pn: PushNotification): Boolean =
    try {
        // The page id must equal the container id, and the comment id must equal the resource id.
        // A null commentId matches only a null resourceId.
        pn.pageId.toString() == getContentContainer()?.containerId
            && pn.commentId?.toString() == objectAri.resourceId
    } catch (e: Exception) {
        false
    }

internal fun CloudNotification.resourceRefersToSamePageId(pn: PushNotification): Boolean =
    objectAri.resourceId == pn.pageId.toString()

internal fun CloudNotification.resourceIsPage(): Boolean =
    CloudNotificationContentType.from(objectAri.resourceType) == CloudNotificationContentType.PAGE

internal fun CloudNotification.resourceIsBlogpost(): Boolean =
    CloudNotificationContentType.from(objectAri.resourceType) == CloudNotificationContentType.BLOGPOST

internal fun CloudNotification.metadataContentTypeIs(contentType: CloudNotificationContentType): Boolean =
    try {
        CloudNotificationContentType.from(getContentSubtype().contentType) == contentType
    } catch (e: Exception) {
        false
    }

internal fun CloudNotification.eventTypeIs(eventType: CloudNotificationEventType): Boolean =
    CloudNotificationEventType.from(this.eventType) == eventType
