/*
 * Holds the display name, optional avatar URL and account ID of a reacting user.
 */
package com.atlassian.android.confluence.core.feature.reactions.details

data class ReactionUser(
    val name: String,
    val avatarUrl: String?,
    val accountId: String
)
