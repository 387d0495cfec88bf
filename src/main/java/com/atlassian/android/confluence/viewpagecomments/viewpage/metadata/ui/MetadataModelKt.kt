@file:JvmName("MetadataModelKt")

package com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.ui

import com.atlassian.android.confluence.core.common.internal.account.model.User

/**
 * Creates a List of [User] representing the users that should be displayed when this page is liked.
 * Will be the current user at the front of the list, then the additional users (from people who
 * have liked this page data) after.
 */
internal fun List<User>.getUsersForPageLiked(currentUser: User): List<User> =
    listOf(currentUser) + this.filterCurrentUser(currentUser)

/**
 * Creates a List of [User] representing the users that should be displayed when this page is unliked.
 * Will be the remaining users (from people who have liked this page data, excluding the current user).
 */
internal fun List<User>.getUsersForPageUnliked(currentUser: User): List<User> =
    this.filterCurrentUser(currentUser)

/**
 * Matches by accountId rather than object equality, so every entry for the current account is
 * dropped, even duplicates. The remaining users keep their order.
 */
private fun List<User>.filterCurrentUser(user: User): List<User> =
    this.filter { it.accountId != user.accountId }
