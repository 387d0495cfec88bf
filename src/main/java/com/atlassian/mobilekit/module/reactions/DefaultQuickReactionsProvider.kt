/*
 * Fixed list of six quick reactions, kept in a set order, each pairing an emoji id string with a
 * bundled drawable resource.
 */
package com.atlassian.mobilekit.module.reactions

internal object DefaultQuickReactionsProvider : QuickReactionsProvider {
    override val quickReactions = listOf(
        QuickReaction("1f44d", R.drawable.thumbsup),
        QuickReaction("1f44e", R.drawable.thumbsdown),
        QuickReaction("1f525", R.drawable.fire),
        QuickReaction("1f60d", R.drawable.heart_eyes),
        QuickReaction("1f602", R.drawable.joy),
        QuickReaction("1f622", R.drawable.cry)
    )
}
