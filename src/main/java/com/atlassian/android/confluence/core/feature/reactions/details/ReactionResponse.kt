/*
 * What ReactionDetailsService.observe emits. Data also records whether the details came from
 * cache.
 */
package com.atlassian.android.confluence.core.feature.reactions.details

sealed class ReactionResponse {
    object EmojiNotFound : ReactionResponse()
    data class Error(val error: Throwable) : ReactionResponse()
    data class Data(val data: ReactionDetails, val fromCache: Boolean) : ReactionResponse()
}
