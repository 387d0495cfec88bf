/*
 * Routes each call for a ReactionAri to a SingleReactionViewModel, created on first use and then
 * reused, so the state for one ari persists across calls. All delegates share one repository. That
 * repository's Storage lives in the companion object, so cached image metadata is shared by every
 * ReactionViewModel in the process.
 */
package com.atlassian.mobilekit.module.reactions

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import java.util.UUID

class ReactionViewModel @JvmOverloads constructor(
    reactionService: ReactionService,
    reactionEmojiDrawableProvider: ReactionEmojiDrawableProvider? = null,
    private val rollbackIfOperationFailed: Boolean = false,
    private val uuidMaker: () -> String = { UUID.randomUUID().toString() },
    private val maintainOrder: Boolean = false
) : ViewModel() {

    private val repository: ReactionRepository = ReactionRepository(reactionService, cache)

    // When no provider is passed, the default one is built on this repository and a
    // GlideImageLoader.
    val reactionEmojiDrawableProvider =
        reactionEmojiDrawableProvider ?: DefaultReactionEmojiDrawableProvider(
            repository,
            GlideImageLoader()
        )

    // Keyed by ReactionAri equality, so equal aris share one delegate.
    private val delegates: MutableMap<ReactionAri, SingleReactionViewModel> = mutableMapOf()

    fun reactionsForAri(reactionAri: ReactionAri): Flow<List<ReactionEvent>> =
        delegateForAri(reactionAri).reactionEvents

    fun fetchExistingReactions(reactionAri: ReactionAri) {
        delegateForAri(reactionAri).fetchExistingReactions()
    }

    fun clearExistingReactions(reactionAri: ReactionAri) {
        delegateForAri(reactionAri).clearExistingReactions()
    }

    fun react(reactionAri: ReactionAri, emojiId: String): EmojiState =
        delegateForAri(reactionAri).react(emojiId)

    fun unreact(reactionAri: ReactionAri, emojiId: String) {
        delegateForAri(reactionAri).unreact(emojiId)
    }

    private fun delegateForAri(reactionAri: ReactionAri): SingleReactionViewModel =
        delegates.getOrPut(reactionAri) {
            // Each new delegate gets the same repository and the same rollback, uuid and ordering
            // settings.
            SingleReactionViewModel(reactionAri, repository, rollbackIfOperationFailed, uuidMaker, maintainOrder)
        }

    companion object {
        /**
         * Held in the companion, so it outlives any single view model instance.
         */
        private val cache: Storage = InMemoryStorage()
    }
}
