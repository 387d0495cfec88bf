/*
 * Models a notification avatar either as a user image with a URL and alt text, or as an unknown
 * kind with no data. Each variant passes its ImageType to the base constructor, which does not
 * store it.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.client

sealed class NotificationAvatar(type: ImageType) {

    data class UserNotificationAvatar(
        val value: String,
        val url: String,
        private val altText: String
    ) : NotificationAvatar(ImageType.User)

    object UnknownNotificationAvatar : NotificationAvatar(ImageType.Unknown)

}
