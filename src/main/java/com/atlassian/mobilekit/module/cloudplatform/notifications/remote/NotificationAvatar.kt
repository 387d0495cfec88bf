/*
 * Sealed avatar hierarchy: user avatars carry value, URL and alt text, while one shared object
 * represents unknown avatars.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote

sealed class NotificationAvatar(type: ImageType) {

    data class UserNotificationAvatar(val type: ImageType, val value: String, val url: String, val altText: String): NotificationAvatar(type)

    object UnknownNotificationAvatar: NotificationAvatar(ImageType.Unknown)

}
