/*
 * Fetches one content item's reactions as a ReactionContentResult instead of raw GraphQL data.
 */
package com.atlassian.android.confluence.core.feature.reactions.network

import com.atlassian.mobilekit.module.reactions.ReactionAri

interface ReactionContentClient {
    suspend fun fetchContentReactions(reactionAri: ReactionAri): ReactionContentResult
}
