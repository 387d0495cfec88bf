/*
 * Keeps reaction state in a Room-backed store, with every read and write going through
 * ReactionDao. Each call is keyed by the container and object ARIs of a ReactionAri, rendered as
 * strings, plus an emoji id where needed. Observers get Flows straight from the DAO, while each
 * suspend write first switches to the injected IO dispatcher. Local adds and removes are written
 * with the local-changes flag set, server data enters through the two merge methods, and the
 * rollback methods pass the same key to matching DAO calls.
 */
package com.atlassian.android.confluence.core.feature.reactions

import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.shared.data.room.ReactionEntity
import com.atlassian.android.confluence.shared.data.room.dao.ReactionDao
import com.atlassian.mobilekit.module.reactions.ReactionAri
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The observe methods do not switch dispatchers, so their threading is left to the DAO's flows.
 */
class RoomReactionStore(
    private val reactionDao: ReactionDao,
    @Io private val ioDispatcher: CoroutineDispatcher
) : ReactionStore {

    /**
     * distinctUntilChanged drops a list equal to the one emitted just before it, so collectors
     * only see real changes to this resource's rows.
     */
    override fun observe(reactionAri: ReactionAri): Flow<List<ReactionEntity>> {
        return reactionDao.observe(
            reactionAri.containerAri.toString(),
            reactionAri.objectAri.toString()
        )
            .distinctUntilChanged()
    }

    /**
     * A null from the DAO, such as when no row exists for this emoji, is mapped to false.
     */
    override fun observeEmojiIsReacted(reactionAri: ReactionAri, emojiId: String): Flow<Boolean> {
        return reactionDao.observeEmojiIsReacted(
            reactionAri.containerAri.toString(),
            reactionAri.objectAri.toString(),
            emojiId
        ).map { it ?: false }
    }

    /**
     * Each Reaction is converted to an entity, and the whole list goes to the DAO in one call.
     */
    override suspend fun mergeAllFromServer(reactions: List<Reaction>): Unit = withContext(ioDispatcher) {
        reactionDao.updateFromServer(reactions.map { it.toEntity() })
    }

    override suspend fun mergeFromServer(reaction: Reaction): Unit = withContext(ioDispatcher) {
        reactionDao.updateFromServer(reaction.toEntity())
    }

    override suspend fun addReaction(reactionAri: ReactionAri, emojiId: String): Unit = withContext(ioDispatcher) {
        // The seed row (reacted, count 1, flagged local) is only stored when no row exists yet;
        // otherwise insert returns -1 and the DAO adjusts the existing row instead.
        val entity = ReactionEntity(reactionAri, emojiId, isReacted = true, count = 1, hasLocalChanges = true)
        val result = reactionDao.insert(entity)
        if (result == -1L) {
            // Entity already exists, update it in place
            reactionDao.addLocalReaction(
                reactionAri.containerAri.toString(),
                reactionAri.objectAri.toString(),
                emojiId
            )
        }
    }

    override suspend fun removeReaction(reactionAri: ReactionAri, emojiId: String): Unit = withContext(ioDispatcher) {
        // This works like addReaction, but the seed row is unreacted with count 0.
        val entity = ReactionEntity(reactionAri, emojiId, isReacted = false, count = 0, hasLocalChanges = true)
        val result = reactionDao.insert(entity)
        if (result == -1L) {
            // Entity already exists, update it in place
            reactionDao.removeLocalReaction(
                reactionAri.containerAri.toString(),
                reactionAri.objectAri.toString(),
                emojiId
            )
        }
    }

    /**
     * This removes rows for the container and object pair without filtering by emoji.
     */
    override suspend fun clearAllForResource(reactionAri: ReactionAri): Unit = withContext(ioDispatcher) {
        reactionDao.clearAllForResource(
            reactionAri.containerAri.toString(),
            reactionAri.objectAri.toString()
        )
    }

    override suspend fun rollbackAdd(reactionAri: ReactionAri, emojiId: String): Unit = withContext(ioDispatcher) {
        reactionDao.rollbackAdd(
            reactionAri.containerAri.toString(),
            reactionAri.objectAri.toString(),
            emojiId
        )
    }

    override suspend fun rollbackRemove(reactionAri: ReactionAri, emojiId: String): Unit = withContext(ioDispatcher) {
        reactionDao.rollbackRemove(
            reactionAri.containerAri.toString(),
            reactionAri.objectAri.toString(),
            emojiId
        )
    }

}
