/*
 * Keeps an observable list of reaction events for one reaction ari and applies the user's
 * reactions optimistically. React and unreact first rebuild the list and emit it through the state
 * flow, then call the repository. The repository's failure callback can undo the change. Edits go
 * through modifyList, which copies the current list, transforms or drops the entry for one emoji
 * id and marks every other entry NONE, so only the touched entry carries an event type. Fetched
 * results and rollbacks are applied on the main dispatcher.
 */
package com.atlassian.mobilekit.module.reactions

import androidx.arch.core.util.Function
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Maps the matching event to its replacement; a null result removes that entry in modifyList.
 */
private typealias EventModificationFunction = Function<ReactionEvent, ReactionEvent>

internal class SingleReactionViewModel(
    private val reactionAri: ReactionAri,
    private val repository: ReactionRepository,
    private val rollbackIfOperationFailed: Boolean,
    private val uuidMaker: () -> String,
    private val maintainOrder: Boolean = false
) {

    // Each change replaces the whole list rather than mutating it, so collectors receive a new
    // value.
    private val mutableData = MutableStateFlow<List<ReactionEvent>>(listOf())

    val reactionEvents: Flow<List<ReactionEvent>>
        get() = mutableData

    // Returns a copy, so iterating it is unaffected by pushes made meanwhile.
    private val reactions: List<ReactionEvent>
        get() = ArrayList(mutableData.value)

    // Replaces the whole list with the fetched reactions, each wrapped in a ReactionEvent built
    // from the reaction alone; a failed fetch leaves the current list as it is.
    fun fetchExistingReactions() {
        val fetchReactionsOnReactionAri = reactionAri
        repository.fetchReactions(fetchReactionsOnReactionAri, object : Callback<List<Reaction>> {
            override fun onSuccess(value: List<Reaction>) {
                GlobalScope.launch(Dispatchers.Main) {
                    // Sorted in place: by count descending, then by emoji id
                    if (!maintainOrder) Collections.sort(value as MutableList<Reaction>, ReactionComparator)
                    val events = value.map { reaction -> ReactionEvent(reaction) }
                    pushReactions(events)
                }
            }

            override fun onFailure(throwable: Throwable) = Unit
        })
    }

    fun clearExistingReactions() {
        // Null becomes an empty list in pushReactions, so observers see an empty list.
        pushReactions(null)
    }

    // Used only for an existing entry that is not reacted: it marks the entry reacted locally,
    // then asks the repository to add the reaction.
    private fun reactOnExistingReaction(reaction: Reaction) {
        reactOnExistingReactionOptimistically(reaction)

        val callback = CallbackFactory { throwable ->
            val reactionEvent = findReactionByEmojiId(reaction.emojiId)

            // unreactOptimistically expects the reacted form, so the original reaction is passed
            // through react() first.
            val currentReaction = reactionEvent?.reaction
            if (currentReaction != null && currentReaction.isReacted) {
                // Only undo the optimistic reaction if it is still marked as reacted;
                // otherwise it has been modified by another operation in the meantime.
                unreactOptimistically(reaction.react())
            }
        }

        repository.addReaction(reactionAri, reaction.emojiId, callback)
    }

    private fun reactOnExistingReactionOptimistically(reaction: Reaction) {
        modifyListAndPost(reaction.emojiId) {
            ReactionEvent(reaction.react(), ReactionEvent.EventType.REACT_EXISTING)
        }
    }

    // Undoes a failed unreact using the reaction as it was before the unreact.
    private fun rollbackUnreact(reaction: Reaction) {
        val reactionEvent = findReactionByEmojiId(reaction.emojiId)

        if (reactionEvent == null) {
            // The reaction was removed entirely, so add it back.
            addNewReactionOptimistically(reaction)
        } else {
            val currentReaction = reactionEvent.reaction
            if (!currentReaction.isReacted) {
                // Only restore the reaction if it is still marked as not reacted;
                // otherwise it has been modified by another operation in the meantime.
                reactOnExistingReactionOptimistically(currentReaction)
            }
        }
    }

    // Does nothing when no entry has this emoji id; otherwise updates the entry locally, then
    // calls the repository, keeping the original reaction for rollback.
    fun unreact(emojiId: String) {
        val reaction =
            findReactionByEmojiId(emojiId)?.let { reactionEvent -> reactionEvent.reaction }
        if (reaction != null) {
            unreactOptimistically(reaction)

            val callback = CallbackFactory { throwable ->
                rollbackUnreact(reaction)
            }
            repository.removeReaction(reactionAri, emojiId, callback)
        }
    }

    private fun unreactOptimistically(reaction: Reaction) {
        val unreaction = reaction.unreact()
        // If unreact() yields count 0 the entry is removed; if it yields 2 the entry stays as an
        // UNREACT event showing 2.
        if (unreaction.count == 0) {
            modifyListAndPost(reaction.emojiId) { null }
        } else {
            modifyListAndPost(reaction.emojiId)
            { ReactionEvent(unreaction, ReactionEvent.EventType.UNREACT) }
        }
    }

    // Reports which case applied: NEW appends an entry, EXISTING_NOT_REACTED marks one reacted,
    // and EXISTING_REACTED only re-posts.
    fun react(emojiId: String): EmojiState {
        val reactionEvent =
            findReactionByEmojiId(emojiId)
        val result: EmojiState
        if (reactionEvent == null) {
            addNewReaction(emojiId)
            result = EmojiState.NEW
        } else {
            val reaction = reactionEvent.reaction
            if (reaction.isReacted) {
                // Already reacted: nothing is sent to the backend, the event is only
                // re-posted so observers know the existing reaction was selected.
                modifyListAndPost(reaction.emojiId)
                { ReactionEvent(reaction, ReactionEvent.EventType.REACT_EXISTING_REACTED) }
                result = EmojiState.EXISTING_REACTED
            } else {
                reactOnExistingReaction(reaction)
                result = EmojiState.EXISTING_NOT_REACTED
            }
        }

        return result
    }

    private fun addNewReaction(emojiId: String) {
        // New entry with a fresh id from uuidMaker, count 1 and already reacted; it is appended at
        // the end of the list whatever the sort order.
        val reaction = Reaction(uuidMaker(), 1, emojiId, true)
        addNewReactionOptimistically(reaction)

        // On failure the same reaction is unreacted locally, so the entry is removed or updated by
        // its resulting count.
        val callback = CallbackFactory { throwable ->
            unreactOptimistically(reaction)
        }

        repository.addReaction(reactionAri, reaction.emojiId, callback)
    }

    private fun addNewReactionOptimistically(reaction: Reaction) {
        // Copy of the current list, so the new entry can be appended before pushing.
        val reactions = regenerateList()
        reactions.add(ReactionEvent(reaction, ReactionEvent.EventType.REACT_NEW))
        pushReactions(reactions)
    }

    // Linear search over a snapshot; the first match wins, so with duplicate emoji ids the later
    // entries are never found.
    private fun findReactionByEmojiId(emojiId: String): ReactionEvent? {
        for (reactionEvent in reactions) {
            if (reactionEvent.reaction.emojiId == emojiId) {
                return reactionEvent
            }
        }
        return null
    }

    private fun modifyListAndPost(emojiId: String, function: EventModificationFunction) {
        val newList = modifyList(emojiId, function)
        pushReactions(newList)
    }

    private fun regenerateList(): MutableList<ReactionEvent> {
        // The identity function keeps each event's content; only the event types of non-matching
        // entries change to NONE.
        return modifyList("") { reactionEvent -> reactionEvent }
    }

    private fun modifyList(
        emojiId: String,
        function: EventModificationFunction
    ): MutableList<ReactionEvent> {
        // Reads the flow value directly; the result is a new mutable list, so callers may append
        // to it before pushing.
        val currentEvents = mutableData.value
        val result = ArrayList<ReactionEvent>(currentEvents.size)
        for (reactionEvent in currentEvents) {
            if (emojiId == reactionEvent.reaction.emojiId) {
                val responseEvent = function.apply(reactionEvent)
                responseEvent?.let {
                    result.add(it)
                }
            } else {
                // Other entries lose their event type, so an earlier REACT_NEW or UNREACT is not
                // reported again.
                result.add(ReactionEvent(reactionEvent.reaction, ReactionEvent.EventType.NONE))
            }
        }
        return result
    }

    internal fun pushReactions(reactions: List<ReactionEvent>?) {
        // Wrapped as unmodifiable so collectors cannot change the state; tryEmit on a
        // MutableStateFlow always succeeds and conflates a value equal to the current one.
        val immutableList = Collections.unmodifiableList(reactions ?: emptyList())
        mutableData.tryEmit(immutableList)
    }

    // When rollbackIfOperationFailed is false, failures are ignored and the optimistic state
    // stays.
    private fun CallbackFactory(rollback: (Throwable) -> Unit): Callback<List<Reaction>> {
        return if (rollbackIfOperationFailed) {
            RollbackExecutingCallback(reactionAri, { reactionAri }, rollback)
        } else IgnoredCallback
    }

    private object IgnoredCallback: Callback<List<Reaction>> {
        override fun onSuccess(value: List<Reaction>) = Unit

        override fun onFailure(throwable: Throwable) = Unit
    }

    private class RollbackExecutingCallback(
        private val reactionAri: ReactionAri,
        private val currentAriProvider: () -> ReactionAri,
        private val rollback: (Throwable) -> Unit
    ) : Callback<List<Reaction>> {

        override fun onSuccess(value: List<Reaction>) = Unit

        /**
         * The rollback runs on the main dispatcher, and only while the provider still returns the
         * ari this callback was created for.
         */
        override fun onFailure(throwable: Throwable) {
            GlobalScope.launch(Dispatchers.Main) {
                if (reactionAri == currentAriProvider()) {
                    rollback(throwable)
                }
            }
        }
    }

    // Orders by count descending, then by emoji id ascending: counts 5, 3 and 3 for ids b, c and a
    // sort as b, a, c.
    private object ReactionComparator : Comparator<Reaction> {
        override fun compare(reaction1: Reaction, reaction2: Reaction): Int {
            return if (reaction1.count == reaction2.count) {
                reaction1.emojiId.compareTo(reaction2.emojiId)
            } else reaction2.count - reaction1.count
        }
    }
}
