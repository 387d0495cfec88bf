@file:JvmName("UserKt")

package com.atlassian.android.confluence.core.common.internal.account.model

import com.atlassian.mobile.confluence.rest.model.user.RestUser
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccount
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

const val TAG = "User"

fun SignedInAuthAccount.toUser(): User {
    // A missing name or picture URL is logged as a wtf and replaced by an empty string, so the
    // conversion always returns a User.
    val profileName = profile.name ?: ("").also {
        // If name is missing, we don't have a fallback
        Sawyer.safe.wtf(TAG, null, "UserAccountProfile with null name found")
    }
    val profilePicture = profile.pictureUrl ?: ("").also {
        // If picture is missing, we should display a default image
        Sawyer.safe.wtf(TAG, null, "UserAccountProfile with null pictureUrl found")
    }

    return User(
        displayName = profileName,
        profilePicture = profilePicture,
        accountId = remoteId
    )
}

/**
 * Throws if the picture's resolved URL is null.
 */
fun RestUser.toModel(): User {
    return User(
        displayName,
        profilePicture.url.resolvedUrl!!,
        accountId
    )
}
