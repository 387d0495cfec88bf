/*
 * Holds the users who reacted with one emoji; count is derived from that list.
 */
package com.atlassian.android.confluence.core.feature.reactions.details

data class ReactionDetails(
  val emojiId: String,
  val emojiName: String?,
  val users: List<ReactionUser>
) {
  val count: Int get() = users.size
}
