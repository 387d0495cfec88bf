/*
 * Declares the reaction detail store: a flow of summaries, a per-emoji details flow that may emit
 * null, and a suspending put that records users for an emoji.
 */
package com.atlassian.android.confluence.core.feature.reactions.details.store

import com.atlassian.android.confluence.core.feature.reactions.details.ReactionDetails
import com.atlassian.android.confluence.core.feature.reactions.details.ReactionSummary
import com.atlassian.android.confluence.core.feature.reactions.details.ReactionUser
import kotlinx.coroutines.flow.Flow

interface ReactionDetailStore {
    fun observeSummary(): Flow<List<ReactionSummary>>
    fun observe(emojiId: String): Flow<ReactionDetails?>
    suspend fun put(emojiId: String, users: List<ReactionUser>)
}
