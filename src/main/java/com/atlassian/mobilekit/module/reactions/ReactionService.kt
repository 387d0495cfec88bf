/*
 * Contract for the backend reaction calls, each of which reports its result through a Callback. A
 * tag labels a request so that cancelRequestsByTags can cancel it later; passing null leaves a
 * request untagged.
 */
package com.atlassian.mobilekit.module.reactions

interface ReactionService {
    fun addReaction(
        tag: String?,
        reactionAri: ReactionAri,
        emojiId: String,
        callback: Callback<List<ReactionResponse>>
    )

    fun removeReaction(
        tag: String?,
        reactionAri: ReactionAri,
        emojiId: String,
        callback: Callback<List<ReactionResponse>>
    )

    fun fetchReactions(
        tag: String?,
        reactionAri: ReactionAri,
        callback: Callback<List<ReactionResponse>>
    )

    fun fetchImageMetadata(tag: String?, emojiId: String, callback: Callback<String>)

    /**
     * Cancels the in-flight requests whose tag is in the given set.
     */
    fun cancelRequestsByTags(tags: Set<String>)
}
