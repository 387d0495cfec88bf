/*
 * Outcome of a reaction fetch: the emoji reactions, content that was not found, or a 403 from the
 * API.
 */
package com.atlassian.android.confluence.core.feature.reactions.network

import com.atlassian.android.confluence.core.feature.reactions.Reaction

sealed class ReactionContentResult {
    data class Success(val reactions: List<Reaction>) : ReactionContentResult()
    object ContentNotFound : ReactionContentResult()
    object Forbidden : ReactionContentResult()
}
