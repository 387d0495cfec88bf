/*
 * Describes the event behind a notification, with the JSON keys when, metadata, content and type
 * renamed to these properties. toModel reads category, priority, contentItems,
 * notificationMetadata and target from it; by, dateTime and pushNotificationType are not used
 * there.
 */
package com.atlassian.android.confluence.core.push.data.network.model

import com.atlassian.mobile.confluence.rest.model.user.RestUser
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

internal class RestNotificationAction(
    val category: String,
    val by: RestUser,
    @SerializedName("when") val dateTime: DateTime?,
    @SerializedName("metadata") val notificationMetadata: RestNotificationMetadata?,
    @SerializedName("content") val contentItems: RestNotificationContentItems,
    val priority: Int,
    @SerializedName("type") val pushNotificationType: String,
    val target: RestPushNotificationTarget
)
