/*
 * Turns users search query data into a list of User models.
 */
@file:JvmName("DefaultUserProviderKt")

package com.atlassian.android.confluence.core.common.internal.account.user

import com.atlassian.android.confluence.core.common.internal.account.model.User
import com.atlassian.android.confluence.core.common.internal.user.UsersQuery

/**
 * Null nodes are skipped, but a null searchUser or nodes list throws NullPointerException, which
 * fails the search Single.
 */
internal fun mapUserResults(userResults: UsersQuery.Data): List<User> = userResults.searchUser!!.nodes!!
    .filterNotNull()
    .map(::mapUser)

/**
 * Uses the picture's path rather than a resolved URL, and throws if the user, account id, picture
 * or display name is null.
 */
private fun mapUser(userNode: UsersQuery.Node) = User(
    accountId = userNode.user!!.accountId!!,
    permissionType = userNode.user!!.permissionType,
    profilePicture = userNode.user!!.profilePicture!!.path,
    displayName = userNode.user!!.displayName!!
)
