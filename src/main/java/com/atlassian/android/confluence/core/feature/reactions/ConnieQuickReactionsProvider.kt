/*
 * Supplies the reactions module with a fixed set of six quick reactions, each pairing an emoji id
 * string with a drawable resource from this app rather than one loaded from the site.
 */
package com.atlassian.android.confluence.core.feature.reactions

import com.atlassian.android.confluence.core.R
import com.atlassian.mobilekit.module.reactions.QuickReaction
import com.atlassian.mobilekit.module.reactions.QuickReactionsProvider

/**
 * Returns the hardcoded quick reactions, each paired with a drawable resource bundled in this app.
 */
class ConnieQuickReactionsProvider : QuickReactionsProvider {
    /**
     * Built once per provider instance at construction, and the entries keep exactly the order
     * written here.
     */
    override val quickReactions = listOf(
        QuickReaction(
            emojiId = "1f44d",
            drawable = R.drawable.thumbsup
        ),
        QuickReaction(
            emojiId = "1f44f",
            drawable = R.drawable.reaction_clap
        ),
        QuickReaction(
            emojiId = "1f525",
            drawable = R.drawable.fire
        ),
        QuickReaction(
            emojiId = "2764",
            drawable = R.drawable.reaction_heart
        ),
        QuickReaction(
            emojiId = "1f632",
            drawable = R.drawable.reaction_astonished
        ),
        QuickReaction(
            emojiId = "1f914",
            drawable = R.drawable.reaction_thinking
        )

    )
}
