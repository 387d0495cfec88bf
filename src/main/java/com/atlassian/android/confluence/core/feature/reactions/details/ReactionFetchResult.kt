/*
 * Outcome of a reaction-details fetch: emoji not found, failure with its throwable, or the
 * details.
 */
package com.atlassian.android.confluence.core.feature.reactions.details

sealed class ReactionFetchResult {
    object EmojiNotFound : ReactionFetchResult()
    data class Error(val error: Throwable) : ReactionFetchResult()
    data class Data(val data: ReactionDetails) : ReactionFetchResult()
}
