/*
 * Suspending contract for loading the details of one emoji's reactions as a ReactionFetchResult.
 */
package com.atlassian.android.confluence.core.feature.reactions.details.network

import com.atlassian.android.confluence.core.feature.reactions.details.ReactionFetchResult

interface ReactionDetailClient {

    suspend fun fetch(emojiId: String): ReactionFetchResult
}
