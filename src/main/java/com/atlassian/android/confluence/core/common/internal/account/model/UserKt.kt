/*
 * Converts an auth account or a REST user into the app's User model.
 */
@file:JvmName("UserKt")

package com.atlassian.android.confluence.core.common.internal.account.model

import com.atlassian.mobile.confluence.rest.model.user.RestUser
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccount
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

/**
 * A null name or picture URL is reported through Sawyer.safe.wtf and replaced with an empty
 * string, remoteId becomes the account id, and permissionType stays null.
 */
fun SignedInAuthAccount.toUser(): User {
    val name = profile.name ?: run {
        Sawyer.safe.wtf(TAG, null, "UserAccountProfile with null name found")
        ""
    }
    val pictureUrl = profile.pictureUrl ?: run {
        Sawyer.safe.wtf(TAG, null, "UserAccountProfile with null pictureUrl found")
        ""
    }

    return User(name, pictureUrl, remoteId)
}

const val TAG = "User"

/**
 * Throws NullPointerException if the profile picture has no resolvedUrl, and leaves permissionType
 * null.
 */
fun RestUser.toModel(): User {
    return User(
        displayName,
        profilePicture.url.resolvedUrl!!,
        accountId
    )
}
