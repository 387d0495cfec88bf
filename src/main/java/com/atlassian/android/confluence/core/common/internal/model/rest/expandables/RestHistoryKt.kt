/*
 * Maps a history user to the User or Author model using its display name, resolved picture URL and
 * account id.
 */
@file:JvmName("RestHistoryKt")

package com.atlassian.android.confluence.core.common.internal.model.rest.expandables

import com.atlassian.android.confluence.core.common.internal.account.model.User
import com.atlassian.android.confluence.core.common.internal.model.content.Author

/**
 * The !! throws a NullPointerException when resolvedUrl is null, and toAuthor below does the same.
 */
fun RestHistoryUser.toModel(): User =
    User(displayName, profilePicture.url.resolvedUrl!!, accountId)

fun RestHistoryUser.toAuthor(): Author =
    Author(displayName, profilePicture.url.resolvedUrl!!, accountId)
