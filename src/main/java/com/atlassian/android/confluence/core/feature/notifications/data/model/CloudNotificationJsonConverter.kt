/*
 * Reads typed values out of a notification's metadata.data map by turning an entry into its string
 * form and parsing that with Gson into a small model class. The conversion factory relies on the
 * container, content subtype and share readers, while the user, space and tag readers supply
 * display data. Each reader builds a fresh Gson per call. Each reader wrapped in try logs a
 * ParseException through Sawyer and then rethrows it, so the caller still sees the failure.
 */
package com.atlassian.android.confluence.core.feature.notifications.data.model

import com.atlassian.android.confluence.core.common.internal.model.Space
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.CloudNotification
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.NotificationAvatar
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.getUserAvatarUrl
import com.google.gson.Gson
import org.json.JSONObject
import java.text.ParseException

const val USER_TAG: String = "user"
const val USER_1_TAG: String = "user1"
const val USER_2_TAG: String = "user2"
const val OTHER_USER_COUNT_TAG: String = "otherUsersCount"

private const val TAG: String = "CloudNotificationJsonConverter"

//If there are more user tags, they can be added to the list below.
fun CloudNotification.getUserTags(): Map<String, String> = this.getUserNames() + this.getUserCount()

/**
 * Keeps only the user keys present in the map, so a notification with just user1 yields one pair
 * keyed "user1".
 */
private fun CloudNotification.getUserNames(): Map<String, String> =
    listOf(USER_TAG, USER_1_TAG, USER_2_TAG)
        .filter { metadata.data.containsKey(it) }
        .map { it to getDisplayName(it) }
        .toMap()

private fun CloudNotification.getDisplayName(userTag: String): String =
    Gson().fromJson(metadata.data[userTag].toString(), CloudNotificationUser::class.java).name

/**
 * Adds otherUsersCount only when present, so getUserTags holds between zero and four keys.
 */
private fun CloudNotification.getUserCount(): Map<String, String> =
    when {
        metadata.data.containsKey(OTHER_USER_COUNT_TAG) -> mapOf(OTHER_USER_COUNT_TAG to getCount(OTHER_USER_COUNT_TAG))
        else -> emptyMap()
    }

/**
 * The count comes from the name field of the parsed object and is returned as text.
 */
private fun CloudNotification.getCount(userCountTag: String): String {
    return Gson().fromJson(metadata.data[userCountTag].toString(), CloudNotificationOtherUsersCount::class.java).name
}

fun CloudNotification.getContentContainer(): CloudNotificationContentContainer? {
    try {
        // A missing entry gives a null string, so Gson returns null.
        return Gson().fromJson(
            metadata.data["contentContainer"]?.toString(),
            CloudNotificationContentContainer::class.java
        )
    } catch (e: ParseException) {
        Sawyer.safe.e(TAG, e, "Unable to parse CloudNotificationContentContainer jsonObject")
        throw e
    }
}

fun CloudNotification.getContentSubtype(): CloudNotificationContentSubtype {
    return try {
        Gson().fromJson(metadata.data["contentType"].toString(), CloudNotificationContentSubtype::class.java)
    } catch (e: ParseException) {
        Sawyer.safe.e(TAG, e, "Unable to parse cloudNotificationContentSubtype jsonObject")
        throw e
    }
}

fun CloudNotification.getSpace(): Space =
    when {
        // Shares get a Space with an empty key and name instead of reading the space entry.
        this.isShare() -> Space(key = "", name = "")
        else -> {
            val cloudNotificationSpace = this.getCloudNotificationSpace()
            Space(key = cloudNotificationSpace.key, name = cloudNotificationSpace.name)
        }
    }

fun CloudNotification.getCloudNotificationSpace(): CloudNotificationSpace =
    try {
        Gson().fromJson(metadata.data["space"].toString(), CloudNotificationSpace::class.java)
    } catch (e: ParseException) {
        Sawyer.safe.e(TAG, e, "Unable to parse CloudNotificationSpace jsonObject")
        throw e
    }

fun CloudNotification.getUser(): NotificationUser {
    val cloudNotificationUser = this.getCloudNotificationUser()
    // Picks the first user avatar whose value equals the user's accountId, and first throws if
    // none matches. A missing avatar URL becomes an empty string below.
    val notificationAvatar = this.avatars.first {
        it is NotificationAvatar.UserNotificationAvatar && it.value == cloudNotificationUser.accountId
    }

    return NotificationUser(
        cloudNotificationUser.name,
        notificationAvatar.getUserAvatarUrl().orEmpty(),
        cloudNotificationUser.accountId
    )
}

fun CloudNotification.getCloudNotificationUser(): CloudNotificationUser =
    try {
        // If the template text contains "user1" anywhere, the user1 entry is read; otherwise the
        // user entry is read.
        val userTag = when {
            !this.template.contains(USER_1_TAG) -> USER_TAG
            else -> USER_1_TAG
        }
        Gson().fromJson(metadata.data[userTag].toString(), CloudNotificationUser::class.java)
    } catch (e: ParseException) {
        Sawyer.safe.e(TAG, e, "Unable to parse CloudNotificationUser jsonObject")
        throw e
    }

fun CloudNotification.getCloudNotificationShare(): CloudNotificationShare {
    return try {
        Gson().fromJson(metadata.data["share"].toString(), CloudNotificationShare::class.java)
    } catch (e: ParseException) {
        Sawyer.safe.e(TAG, e, "Unable to parse CloudNotificationShare jsonObject")
        throw e
    }
}
