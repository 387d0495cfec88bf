/*
 * Defines the local store of per-emoji reaction rows and how a server Reaction becomes a
 * ReactionEntity. The store splits server merges, optimistic add and remove with matching
 * rollbacks, and Flow observation of rows or of one emoji's reacted state. toEntity marks server
 * data as having no local changes.
 */
package com.atlassian.android.confluence.core.feature.reactions

import com.atlassian.android.confluence.shared.data.room.ReactionEntity
import com.atlassian.mobilekit.module.reactions.ReactionAri

import kotlinx.coroutines.flow.Flow
import com.atlassian.android.confluence.core.common.internal.site.AriType
import com.atlassian.android.confluence.core.common.internal.site.asResourceType

interface ReactionStore {
    suspend fun mergeFromServer(reaction: Reaction)
    suspend fun mergeAllFromServer(reactions: List<Reaction>)

    suspend fun clearAllForResource(reactionAri: ReactionAri)

    suspend fun addReaction(reactionAri: ReactionAri, emojiId: EmojiId)
    suspend fun removeReaction(reactionAri: ReactionAri, emojiId: EmojiId)

    /**
     * Each rollback undoes its matching optimistic call, for example when the server mutation
     * fails.
     */
    suspend fun rollbackAdd(reactionAri: ReactionAri, emojiId: EmojiId)
    suspend fun rollbackRemove(reactionAri: ReactionAri, emojiId: EmojiId)

    fun observe(reactionAri: ReactionAri): Flow<List<ReactionEntity>>

    fun observeEmojiIsReacted(reactionAri: ReactionAri, emojiId: EmojiId): Flow<Boolean>
}

fun Reaction.toEntity(): ReactionEntity =
    ReactionEntity(
        reactionAri = reactionAri,
        emojiId = emojiId,
        isReacted = isReacted,
        count = count,
        hasLocalChanges = false
    )

/**
 * Constructor-shaped factory that flattens both ARIs to strings and passes null as the fourth
 * argument. The page id is the object ARI's resource id when that ARI is a Confluence page.
 * Otherwise it is the container ARI's resource id when that one is a page, and null when neither
 * is.
 */
fun ReactionEntity(
    reactionAri: ReactionAri,
    emojiId: EmojiId,
    isReacted: Boolean,
    count: Int,
    hasLocalChanges: Boolean
): ReactionEntity {
    return ReactionEntity(
        reactionAri.containerAri.toString(),
        reactionAri.objectAri.toString(),
        emojiId,
        null,
        // Page id from the object ARI, falling back to the container ARI
        (
            reactionAri.objectAri.asResourceType(AriType.Confluence.Page)
                ?: reactionAri.containerAri.asResourceType(AriType.Confluence.Page)
                )
            ?.resourceId,
        isReacted,
        count,
        hasLocalChanges
    )
}
