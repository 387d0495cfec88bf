/*
 * Serves emoji reactions for a page, blog or comment, with a local ReactionStore as the source
 * that callers observe. For pages and blogs, a fetch also starts a background network load in the
 * injected scope, which merges into or clears the store. Comment fetches only read the store.
 * Adding and removing reactions go straight to the mutation client and are not written to the
 * store here. Every network call is wrapped in experience tracking that starts, then records
 * success, abort on cancellation, or failure.
 */
package com.atlassian.android.confluence.core.feature.reactions

import com.atlassian.android.confluence.core.common.arch.coroutine.toExceptionHandler
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.error.ErrorFromThrowable
import com.atlassian.android.confluence.core.common.internal.site.AriType
import com.atlassian.android.confluence.core.di.ViewModelQualifier
import com.atlassian.android.confluence.core.di.ViewModelScoped
import com.atlassian.android.confluence.core.experience.ExperienceTracker
import com.atlassian.android.confluence.core.experience.rx.ExperienceTrackRequest
import com.atlassian.android.confluence.core.feature.reactions.network.ReactionContentClient
import com.atlassian.android.confluence.core.feature.reactions.network.ReactionContentResult
import com.atlassian.android.confluence.core.feature.reactions.network.ReactionMutationClient
import com.atlassian.mobilekit.module.reactions.ReactionAri
import com.atlassian.mobilekit.module.reactions.ReactionResponse

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@ViewModelScoped
class ConnieReactionService(
    @ViewModelQualifier private val scope: CoroutineScope,
    private val reactionStore: ReactionStore,
    private val reactionContentClient: ReactionContentClient,
    private val reactionMutationClient: ReactionMutationClient,
    private val errorDispatcher: ErrorDispatcher,
    private val experienceTracker: ExperienceTracker
) : CoroutineReactionService(scope, errorDispatcher) {

    override suspend fun fetchReactions(tag: String, reactionAri: ReactionAri): Flow<List<ReactionResponse>> {
        // The resource type is lowercased before matching, so only its lowercase form has to equal
        // an AriType value; any other type throws instead of returning an empty flow.
        return when (reactionAri.objectAri.resourceType.toLowerCase()) {
            AriType.Confluence.Comment.value -> fetchComment(reactionAri)
            AriType.Confluence.Page.value, AriType.Confluence.Blog.value -> fetchPage(reactionAri)
            else -> throw UnsupportedOperationException("Cannot fetch reactions for $reactionAri")
        }
    }

    /**
     * Returns the store flow at once without waiting for the launched load, so the network result
     * reaches the caller only through later store emissions.
     */
    private fun fetchPage(reactionAri: ReactionAri): Flow<List<ReactionResponse>> {
        // fire and forget background merge into local store
        scope.launch(errorDispatcher.toExceptionHandler()) {
            val tracker = experienceTracker
            val request = ExperienceTrackRequest(ReactionExperiences.LoadPageReactions)
            try {
                tracker.start(request.experienceName, request.nestedTriggers, request.startAttributes)
                // Success replaces store data with server data, ContentNotFound or Forbidden wipes
                // this resource's reactions, and any other result leaves the store untouched while
                // the experience is still marked successful.
                when (val result = reactionContentClient.fetchContentReactions(reactionAri)) {
                    is ReactionContentResult.Success -> reactionStore.mergeAllFromServer(result.reactions)
                    ReactionContentResult.ContentNotFound,
                    ReactionContentResult.Forbidden -> reactionStore.clearAllForResource(reactionAri)
                    else -> Unit
                }
                tracker.success(request.experienceName, request.successAttributes())
            } catch (e: CancellationException) {
                // This catch must stay before the Exception catch, because CancellationException
                // is itself an Exception and would otherwise be recorded as a failure rather than
                // an abort.
                tracker.abort(request.experienceName, "cancelled: ${e.message}")
                // Rethrowing lets coroutine cancellation complete normally instead of being
                // swallowed.
                throw e
            } catch (e: Exception) {
                tracker.fail(
                    request.experienceName,
                    ErrorFromThrowable(e, request.failureDescription),
                    request.failAttributes()
                )
                // The rethrown error reaches the handler built from errorDispatcher, since nothing
                // awaits this launched job.
                throw e
            }
        }
        // observe local store
        return reactionStore.observe(reactionAri).map { it.toResponse() }
    }

    /**
     * Runs in the caller's coroutine, so a failure propagates to the caller after being tracked.
     */
    override suspend fun addReaction(tag: String, reactionAri: ReactionAri, emojiId: String) {
        val tracker = experienceTracker
        // The "add" and "remove" arguments let the two mutations share one experience definition
        // while staying apart in tracking.
        val request = ReactionExperiences.ReactionMutation.request("add")
        try {
            tracker.start(request.experienceName, request.nestedTriggers, request.startAttributes)
            reactionMutationClient.save(reactionAri, emojiId)
            tracker.success(request.experienceName, request.successAttributes())
        } catch (e: CancellationException) {
            tracker.abort(request.experienceName, "cancelled: ${e.message}")
            throw e
        } catch (e: Exception) {
            tracker.fail(
                request.experienceName,
                ErrorFromThrowable(e, request.failureDescription),
                request.failAttributes()
            )
            throw e
        }
    }

    override suspend fun removeReaction(tag: String, reactionAri: ReactionAri, emojiId: String) {
        val tracker = experienceTracker
        val request = ReactionExperiences.ReactionMutation.request("remove")
        try {
            tracker.start(request.experienceName, request.nestedTriggers, request.startAttributes)
            reactionMutationClient.remove(reactionAri, emojiId)
            tracker.success(request.experienceName, request.successAttributes())
        } catch (e: CancellationException) {
            tracker.abort(request.experienceName, "cancelled: ${e.message}")
            throw e
        } catch (e: Exception) {
            tracker.fail(
                request.experienceName,
                ErrorFromThrowable(e, request.failureDescription),
                request.failAttributes()
            )
            throw e
        }
    }

    /**
     * Unlike fetchPage, this starts no network load, so comment reactions appear only once
     * something else fills the store.
     */
    private fun fetchComment(reactionAri: ReactionAri): Flow<List<ReactionResponse>> =
        reactionStore.observe(reactionAri).map { it.toResponse() }

    /**
     * Gives the same result for every emojiId without any lookup.
     */
    override suspend fun fetchImageMetadata(tag: String, emojiId: String): String = ""
}
