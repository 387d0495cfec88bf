/*
 * One emoji's reaction tally on an object, and whether the current user reacted.
 */
package com.atlassian.android.confluence.core.feature.reactions

import com.atlassian.mobilekit.module.reactions.ReactionAri

data class Reaction(
    val reactionAri: ReactionAri,
    val emojiId: EmojiId,
    val count: Int,
    val isReacted: Boolean,
)
