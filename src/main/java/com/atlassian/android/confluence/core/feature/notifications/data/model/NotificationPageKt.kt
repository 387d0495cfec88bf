/*
 * Maps the REST page to the domain model. It substitutes ContentType.UNKNOWN when from returns
 * null and leaves watched null when metadata or its current user is absent.
 */
@file:JvmName("NotificationPageKt")

package com.atlassian.android.confluence.core.feature.notifications.data.model

import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.feature.notifications.data.network.model.RestNotificationPage

fun RestNotificationPage.toModel(): NotificationPage =
    NotificationPage(
        pageId = id,
        contentType = ContentType.from(contentType) ?: ContentType.UNKNOWN,
        watched = metadata?.currentUser?.watched,
        title = title,
        lastModifiedDate = lastModifiedDate
    )
