/*
 * Supplies the list of quick reactions to offer.
 */
package com.atlassian.mobilekit.module.reactions

interface QuickReactionsProvider {
    val quickReactions: List<QuickReaction>
}
