/*
 * Holds one emoji's identifier together with the number of reactions using it.
 */
package com.atlassian.android.confluence.core.feature.reactions.details

data class ReactionSummary(
    val emojiId: String,
    val count: Int
)
