/*
 * Extracts the avatar URL only from user avatars; every other avatar kind yields null.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.client

fun NotificationAvatar.getUserAvatarUrl(): String? =
    when (this) {
        is NotificationAvatar.UserNotificationAvatar -> url
        else -> null
    }
