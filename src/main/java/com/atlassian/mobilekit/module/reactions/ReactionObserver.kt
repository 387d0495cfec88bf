/*
 * Receives the full reaction list for a given ReactionAri whenever it is updated.
 */
package com.atlassian.mobilekit.module.reactions

interface ReactionObserver {
    fun onReactionsUpdated(ari: ReactionAri, reactions: List<Reaction>)
}
