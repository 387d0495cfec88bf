/*
 * Sits between callers and a ReactionService. It converts ReactionResponse lists into mutable
 * Reaction lists and caches emoji image metadata in Storage, keyed by emoji id. Each reaction
 * fetch is tagged by its container and object ari, so starting a new fetch for the same ari
 * cancels the one already in flight. Add, remove and metadata calls go out untagged and cannot be
 * cancelled this way.
 */
package com.atlassian.mobilekit.module.reactions

class ReactionRepository(
    private val reactionService: ReactionService,
    private val cache: Storage
) {
    fun fetchReactions(
        reactionAri: ReactionAri,
        callback: Callback<MutableList<Reaction>>
    ) {
        val requestTag = createTag(reactionAri)
        // Cancelling before starting means only the newest fetch for an ari can deliver results.
        reactionService.cancelRequestsByTags(setOf(requestTag))
        reactionService.fetchReactions(
            tag = requestTag,
            reactionAri = reactionAri,
            callback = reactionCallback(callback)
        )
    }

    /**
     * The tag is a plain concatenation with no separator between the two ari strings.
     */
    private fun createTag(ari: ReactionAri) =
        ari.containerAri.toString() + ari.objectAri.toString()

    fun fetchImageMetadata(emojiId: String, callback: Callback<String>) {
        // On a cache hit the callback runs synchronously and no request is made. Only successful
        // results are ever stored, so failures are retried on the next call.
        cache.getString(emojiId)?.let {
            callback.onSuccess(it)
            return
        }
        reactionService.fetchImageMetadata(
            tag = null,
            emojiId = emojiId,
            callback = object : Callback<String> {
                override fun onSuccess(value: String) {
                    // The value is cached before the caller is told, so a lookup made from inside
                    // the callback already hits.
                    cache.putString(emojiId, value)
                    callback.onSuccess(value)
                }

                override fun onFailure(throwable: Throwable) {
                    callback.onFailure(throwable)
                }
            },
        )
    }

    fun addReaction(
        reactionAri: ReactionAri,
        emojiId: String,
        callback: Callback<MutableList<Reaction>>
    ) = reactionService.addReaction(
        tag = null,
        reactionAri = reactionAri,
        emojiId = emojiId,
        callback = reactionCallback(callback)
    )

    fun removeReaction(
        reactionAri: ReactionAri,
        emojiId: String,
        callback: Callback<MutableList<Reaction>>
    ) = reactionService.removeReaction(
        tag = null,
        reactionAri = reactionAri,
        emojiId = emojiId,
        callback = reactionCallback(callback)
    )

    /**
     * Copies id, count, emojiId and isReacted from each response. The response's container and
     * object aris are not carried over, and an empty list maps to an empty list.
     */
    private fun reactionCallback(callback: Callback<MutableList<Reaction>>) =
        object : Callback<List<ReactionResponse>> {
            override fun onSuccess(value: List<ReactionResponse>) {
                callback.onSuccess(
                    value.map { response ->
                        Reaction(
                            id = response.id,
                            count = response.count,
                            emojiId = response.emojiId,
                            isReacted = response.isReacted
                        )
                    }.toMutableList(),
                )
            }

            override fun onFailure(throwable: Throwable) {
                callback.onFailure(throwable)
            }
        }
}
