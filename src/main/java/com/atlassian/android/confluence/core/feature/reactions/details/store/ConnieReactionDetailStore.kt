/*
 * Keeps the reaction details of one reacted object in the local Room database and exposes them as
 * flows. The summary comes from the reaction store's per-emoji counts for that object. Per-emoji
 * details join the reacted users from the DAO with a site emoji that is loaded once per
 * collection. Writing users replaces the stored users and the count for that emoji inside a single
 * database transaction.
 */
package com.atlassian.android.confluence.core.feature.reactions.details.store

import androidx.room.withTransaction
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase
import com.atlassian.android.confluence.core.common.media.SiteEmojiLoader
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.feature.reactions.ReactionStore
import com.atlassian.android.confluence.core.feature.reactions.details.ReactionDetails
import com.atlassian.android.confluence.core.feature.reactions.details.ReactionSummary
import com.atlassian.android.confluence.core.feature.reactions.details.ReactionUser
import com.atlassian.android.confluence.shared.data.room.ReactedUserEntity
import com.atlassian.android.confluence.shared.data.room.dao.CompositeUpserter
import com.atlassian.android.confluence.shared.data.room.dao.ReactedUserDao
import com.atlassian.android.confluence.shared.data.room.dao.ReactionCountUpdate
import com.atlassian.android.confluence.shared.data.room.dao.PersonMinimal
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable
import com.atlassian.mobilekit.module.reactions.ReactionAri
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.withContext

/**
 * Every query and write is scoped to the container and object ARIs of the one reactionAri given at
 * construction.
 */
class ConnieReactionDetailStore(
    private val reactionAri: ReactionAri,
    private val reactionStore: ReactionStore,
    private val reactedUserDao: ReactedUserDao,
    private val compositeUpserter: CompositeUpserter,
    @Io private val ioDispatcher: CoroutineDispatcher,
    private val siteEmojiLoader: SiteEmojiLoader,
    private val authenticatedRoomDatabase: AuthenticatedRoomDatabase
) : ReactionDetailStore {

    /**
     * Reduces each stored reaction to just its emoji id and count, keeping the reaction store's
     * list order.
     */
    override fun observeSummary(): Flow<List<ReactionSummary>> = reactionStore
        .observe(reactionAri)
        .map { list ->
            list.map { ReactionSummary(it.emojiId, it.count) }
        }

    override fun observe(emojiId: String): Flow<ReactionDetails> = channelFlow {
        // Started once per collection, alongside the DAO flow, so the emoji lookup is not repeated
        // for every database emission.
        val siteEmoji = async { siteEmojiLoader.loadEmoji(emojiId) }
        reactedUserDao
            .observe(
                reactionAri.containerAri.toString(),
                reactionAri.objectAri.toString(),
                emojiId
            )
            .mapNotNull { personEntities ->
                // People without a name are left out of the details
                val users = personEntities.mapNotNull { personEntity ->
                    personEntity.name?.let { name ->
                        ReactionUser(name, personEntity.picUrl, personEntity.id)
                    }
                }
                // The first emission waits here until the emoji has loaded; if the loader returns
                // null, every emission is dropped and the flow emits nothing.
                siteEmoji.await()?.let { emoji ->
                    ReactionDetails(emojiId, emoji.shortName, users)
                }
            }
            .collect { send(it) }
    }

    /**
     * Replaces, rather than merges, the users stored for this emoji.
     */
    override suspend fun put(emojiId: String, users: List<ReactionUser>) {
        withContext(ioDispatcher) {
            // The stored count is the size of the given list, so three users give a count of 3 and
            // an empty list gives 0.
            val reactionCountUpdate = ReactionCountUpdate(
                reactionAri.containerAri.toString(),
                reactionAri.objectAri.toString(),
                emojiId,
                users.size
            )
            // Each user yields two rows: the link between the object, the emoji and the account,
            // and the person's minimal profile.
            val normalizable = users.flatMap {
                listOf<Normalizable>(
                    ReactedUserEntity(
                        reactionAri.containerAri.toString(),
                        reactionAri.objectAri.toString(),
                        emojiId,
                        it.accountId
                    ),
                    PersonMinimal(it.accountId, it.name, it.avatarUrl)
                )
            }
            // Clearing and upserting in one transaction keeps readers from seeing the old users
            // removed before the new ones are written.
            authenticatedRoomDatabase.withTransaction {
                reactedUserDao.clearAllForEmoji(
                    reactionAri.containerAri.toString(),
                    reactionAri.objectAri.toString(),
                    emojiId
                )
                // The count update goes in the same upsert call as the user rows, so it commits
                // together with them.
                compositeUpserter.upsert(normalizable + reactionCountUpdate)
            }
        }
    }
}
