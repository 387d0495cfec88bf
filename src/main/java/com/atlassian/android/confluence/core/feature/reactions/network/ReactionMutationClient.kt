/*
 * Declares suspending calls that add or remove one emoji reaction on the content an ARI
 * identifies.
 */
package com.atlassian.android.confluence.core.feature.reactions.network

import com.atlassian.mobilekit.module.reactions.ReactionAri

interface ReactionMutationClient {
    suspend fun save(reactionAri: ReactionAri, emojiId: String)

    suspend fun remove(reactionAri: ReactionAri, emojiId: String)
}
