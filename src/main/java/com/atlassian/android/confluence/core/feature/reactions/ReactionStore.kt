package com.atlassian.android.confluence.core.feature.reactions

import com.atlassian.android.confluence.shared.data.room.ReactionEntity
import com.atlassian.mobilekit.module.reactions.ReactionAri

import kotlinx.coroutines.flow.Flow

interface ReactionStore {
    suspend fun mergeFromServer(reaction: Reaction)
    suspend fun mergeAllFromServer(reactions: List<Reaction>)

    /**
     * Clears every stored emoji reaction for the resource of this ARI.
     */
    suspend fun clearAllForResource(reactionAri: ReactionAri)

    suspend fun addReaction(reactionAri: ReactionAri, emojiId: EmojiId)
    suspend fun removeReaction(reactionAri: ReactionAri, emojiId: EmojiId)

    /**
     * Counterparts of addReaction and removeReaction, undoing each local change.
     */
    suspend fun rollbackAdd(reactionAri: ReactionAri, emojiId: EmojiId)
    suspend fun rollbackRemove(reactionAri: ReactionAri, emojiId: EmojiId)

    fun observe(reactionAri: ReactionAri): Flow<List<ReactionEntity>>

    fun observeEmojiIsReacted(reactionAri: ReactionAri, emojiId: EmojiId): Flow<Boolean>
}
