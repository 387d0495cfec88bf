/*
 * Adapts the callback-based ReactionService to suspend functions that subclasses implement. Each
 * callback method launches a coroutine in the shared scope and reports the result or failure to
 * the callback. It also records the job under its tag so cancelRequestsByTags can cancel it later.
 * The requests map is shared across threads, so every read or write of it locks on the map itself.
 */
package com.atlassian.android.confluence.core.feature.reactions

import com.atlassian.android.confluence.core.common.arch.coroutine.toExceptionHandler
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.mobilekit.module.reactions.Callback
import com.atlassian.mobilekit.module.reactions.ReactionAri
import com.atlassian.mobilekit.module.reactions.ReactionResponse
import com.atlassian.mobilekit.module.reactions.ReactionService
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

abstract class CoroutineReactionService(
    private val scope: CoroutineScope,
    private val errorDispatcher: ErrorDispatcher
) : ReactionService {

    /**
     * Keys may be null, but cancelRequestsByTags takes non-null tags, so jobs tagged null can
     * never be cancelled by tag.
     */
    private val requests = mutableMapOf<String?, MutableList<Job>>()

    private fun trackRequest(tag: String?, job: Job): DisposableHandle {
        synchronized(requests) {
            return requests.getOrPut(tag) { mutableListOf() }.run {
                add(job)
                // The handler may run at once on this thread if the job has already finished; JVM
                // monitors are reentrant, so the nested lock does not deadlock.
                job.invokeOnCompletion { synchronized(requests) { remove(job) } }
            }
        }
    }

    override fun cancelRequestsByTags(tags: Set<String>) {
        synchronized(requests) {
            tags.forEach {
                // The copy is needed because cancelling can run completion handlers that remove
                // jobs from the same list while it is being iterated.
                requests[it]?.toList()?.forEach { job -> job.cancel(CancellationException("cancelled Reactions")) }
            }
        }
    }

    override fun addReaction(
        tag: String?,
        reactionAri: ReactionAri,
        emojiId: String,
        callback: Callback<List<ReactionResponse>>
    ) {
        val job = scope.launch(toExceptionHandler(errorDispatcher)) {
            try {
                addReaction(tag, reactionAri, emojiId)
            } catch (e: Exception) {
                callback.onFailure(e)
                // Rethrowing lets the exception handler also pass the error to errorDispatcher
                // after the callback is told.
                throw e
            }
        }

        trackRequest(tag, job)
    }

    override fun fetchImageMetadata(tag: String?, emojiId: String, callback: Callback<String>) {
        // This launch has no exception handler; completeWith reports failures to the callback
        // instead.
        val job = scope.launch {
            completeWith(callback) { fetchImageMetadata(tag, emojiId) }
        }

        trackRequest(tag, job)
    }

    override fun fetchReactions(
        tag: String?,
        reactionAri: ReactionAri,
        callback: Callback<List<ReactionResponse>>
    ) {
        val job = scope.launch(toExceptionHandler(errorDispatcher)) {
            fetchReactions(tag, reactionAri)
                .catch { throwable -> callback.onFailure(throwable) }
                .collect { responses -> callback.onSuccess(responses.toMutableList()) }
        }

        trackRequest(tag, job)
    }

    override fun removeReaction(
        tag: String?,
        reactionAri: ReactionAri,
        emojiId: String,
        callback: Callback<List<ReactionResponse>>
    ) {
        val job = scope.launch(toExceptionHandler(errorDispatcher)) {
            try {
                removeReaction(tag, reactionAri, emojiId)
            } catch (e: Exception) {
                callback.onFailure(e)
                throw e
            }
        }

        trackRequest(tag, job)
    }

    /**
     * Being inline lets the block call suspend functions. An exception thrown by onSuccess itself
     * is also passed to onFailure.
     */
    private inline fun <T> completeWith(callback: Callback<T>, block: () -> T) {
        try {
            callback.onSuccess(block())
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops normally and the callback is not
            // told of it.
            throw e
        } catch (e: Exception) {
            callback.onFailure(e)
        }
    }

    abstract suspend fun addReaction(tag: String?, reactionAri: ReactionAri, emojiId: String)

    abstract suspend fun fetchImageMetadata(tag: String?, emojiId: String): String

    abstract suspend fun fetchReactions(
        tag: String?,
        reactionAri: ReactionAri
    ): Flow<List<ReactionResponse>>

    abstract suspend fun removeReaction(tag: String?, reactionAri: ReactionAri, emojiId: String)
}
