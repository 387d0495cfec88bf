/*
 * Flattens a reactions query response into one Reaction per emoji summary, each tagged with the
 * ARI that was requested.
 */
package com.atlassian.android.confluence.core.feature.reactions.network

import com.atlassian.android.confluence.core.feature.reactions.Reaction
import com.atlassian.android.confluence.core.feature.reactions.ReactionsQuery
import com.atlassian.mobilekit.module.reactions.ReactionAri

internal fun ReactionsQuery.Data.toReactions(reactionAri: ReactionAri): List<Reaction> {
    // Each !! throws NullPointerException when content, the node list, the single node or its
    // reactionsSummary is null.
    return content!!.nodes!!.single()!!
        .reactionsSummary!!
        .reactionsSummaryForEmoji
        .map {
            val emoji = requireNotNull(it)
            Reaction(
                reactionAri,
                emoji.emojiId,
                emoji.count,
                emoji.reacted
            )
        }
}
