/*
 * Converts Retrofit response objects for cloud notifications into the module's own remote model
 * types. The page mapper maps every notification through the per-notification mapper, which hands
 * off to the metadata, grouping, content and avatar mappers. The Result mapper at the end wraps
 * this so callers get a Result of Notifications. Missing text fields become empty strings, but
 * some fields are asserted with !! and throw NullPointerException when absent.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote.retrofit

import com.atlassian.mobilekit.model.NetworkError
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.CloudNotification
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.Content
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.Grouping
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.ImageType
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.Metadata
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.NotificationAvatar
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.Notifications
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.PageInfo

internal fun RetrofitResponses.Notifications.toOriginalObject() =
    Notifications(
        pageInfo = PageInfo(firstId = pageInfo.firstId, lastId = pageInfo.lastId),
        notifications = notifications.map { it.toOriginalObject() },
        hasUnread = hasUnread,
    )

/**
 * id and timestamp must be present. isRead is true only when readState equals "read" ignoring
 * case, so "READ" gives true while null or "unread" gives false. Missing metadata becomes a
 * default Metadata().
 */
internal fun RetrofitResponses.CloudNotification.toOriginalObject() =
    CloudNotification(
        id = id!!,
        title = title.orEmpty(),
        template = template.orEmpty(),
        objectId = objectId.orEmpty(),
        eventType = eventType.orEmpty(),
        timestamp = timestamp!!,
        isRead = readState.equals("read", ignoreCase = true),
        direct = direct,
        grouping = grouping?.toOriginalObject(),
        metadata = metadata?.toOriginalObject() ?: Metadata(),
        avatars = avatars.orEmpty().toOriginalObject(),
    )

internal fun RetrofitResponses.Metadata.toOriginalObject() =
    Metadata(content = content?.toOriginalObject(), data = data)

/**
 * Both container and obj are required, so a grouping missing either one throws instead of mapping
 * to null.
 */
internal fun RetrofitResponses.Grouping.toOriginalObject() =
    Grouping(container = container!!.toOriginalObject(), obj = obj!!.toOriginalObject())

internal fun RetrofitResponses.Content.toOriginalObject() =
    Content(id = id, title = title, url = url)

internal fun List<RetrofitResponses.NotificationAvatar>.toOriginalObject(): List<NotificationAvatar> {
    // Each avatar maps one-to-one, so the output keeps the input's order and size. Unrecognised
    // avatars become the UnknownNotificationAvatar object.
    return map { avatar ->
        when (avatar) {
            is RetrofitResponses.NotificationAvatar.UserNotificationAvatar ->
                NotificationAvatar.UserNotificationAvatar(
                    type = avatar.type.toOriginalObject(),
                    value = avatar.value,
                    url = avatar.url,
                    altText = avatar.altText,
                )
            is RetrofitResponses.NotificationAvatar.UnknownNotificationAvatar ->
                NotificationAvatar.UnknownNotificationAvatar
        }
    }
}

private fun RetrofitResponses.ImageType.toOriginalObject() =
    when (this) {
        RetrofitResponses.ImageType.User -> ImageType.User
        RetrofitResponses.ImageType.Unknown -> ImageType.Unknown
    }

/**
 * NetworkError is matched before Result.Error so its code is carried into the rebuilt failure.
 * Other errors keep only their cause. Failures hold no value, so they are rebuilt with the new
 * type argument.
 */
internal fun Result<RetrofitResponses.Notifications>.toNotificationsResponse(): Result<Notifications> =
    when (this) {
        is Result.Success -> {
            Result.Success(this.value.toOriginalObject())
        }
        is NetworkError -> {
            NetworkError(cause = this.cause, code = this.code)
        }
        is Result.Error -> {
            Result.Error(cause = this.cause)
        }
    }
