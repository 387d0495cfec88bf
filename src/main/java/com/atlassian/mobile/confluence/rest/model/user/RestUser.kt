package com.atlassian.mobile.confluence.rest.model.user

import com.atlassian.android.confluence.core.common.internal.account.model.User

/**
 * Throws NullPointerException when the profile picture URL has not been resolved.
 */
fun RestUser.toModel() = User(
    displayName = displayName,
    profilePicturePath = profilePicture.url.resolvedUrl!!,
    accountId = accountId
)
