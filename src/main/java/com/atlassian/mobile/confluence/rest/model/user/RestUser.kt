package com.atlassian.mobile.confluence.rest.model.user

import com.atlassian.android.confluence.core.common.internal.account.model.User
import com.atlassian.mobile.confluence.rest.model.picture.RestPicture

/**
 * A user as the REST API gives it (e.g. who made a change, who caused a notification).
 */
data class RestUser(
    val accountId: String,
    val displayName: String,
    val profilePicture: RestPicture
)

/**
 * Throws NullPointerException when the profile picture URL has not been resolved.
 */
fun RestUser.toModel() = User(
    displayName = displayName,
    profilePicture = profilePicture.url.resolvedUrl!!,
    accountId = accountId
)
