/*
 * Exposes a page's comments as a cached stream and runs network reads and writes on them through
 * one FlightControl flight builder. Reads come from the cache observer, mapped to domain comments
 * by the converter. fetchComments queries the server, normalizes the response into the cache
 * through the upserter, then prunes cached rows for the current content. Like, unlike, delete,
 * resolve and edit each pass the builder a requester, a local predictor, a post processor and a
 * normalizer that yields nothing, so nothing from those responses is normalized into the cache.
 * Reply and create return the new comment's id, and every network call turns a non-success result
 * into a thrown error.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.provider

import com.atlassian.android.confluence.core.common.internal.content.LikeMutation
import com.atlassian.android.confluence.core.common.internal.content.UnLikeMutation
import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider
import com.atlassian.android.confluence.core.common.internal.model.PagedCollection
import com.atlassian.android.confluence.core.feature.comments.DeleteCommentMutation
import com.atlassian.android.confluence.core.feature.comments.ResolveInlineCommentMutation
import com.atlassian.android.confluence.core.feature.comments.UpdateCommentMutation
import com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol.CommentsNormalizer
import com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol.CommentsResponseWrapper
import com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol.filterResolvedInlineComments
import com.atlassian.android.confluence.core.feature.pagecomments.model.PageComment
import com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol.CreateCommentNormalizer
import com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol.PageCommentCacheObserver
import com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol.PageCommentConverter
import com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol.PageCommentFlightFactory
import com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol.PageCommentNetworkRequester
import com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol.ReplyInlineCommentNormalizer
import com.atlassian.android.confluence.shared.data.room.compound.PageCommentWithAuthor
import com.atlassian.android.confluence.shared.data.room.dao.CommentEntityDao
import com.atlassian.android.confluence.shared.data.room.dao.UpserterCacheUpdater
import com.atlassian.confluence.core.flightcontrol.FlightControl
import com.atlassian.confluence.core.flightcontrol.OperationResult
import com.atlassian.confluence.core.flightcontrol.builder.FlightBuilder
import com.atlassian.confluence.core.flightcontrol.builder.throwIfError
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable
import com.atlassian.confluence.core.flightcontrol.normalizer.ResponseNormalizer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Every collaborator is injected, and only flightControl is used just once, to build the shared
 * flight builder. Callers use this class only through the PageCommentProvider interface.
 */
class DefaultPageCommentProvider(
    flightControl: FlightControl,
    private val commentsCacheObserver: PageCommentCacheObserver,
    private val updater: UpserterCacheUpdater,
    private val converter: PageCommentConverter,
    private val commentsNormalizer: CommentsNormalizer,
    private val createCommentNormalizer: CreateCommentNormalizer,
    private val replyInlineCommentNormalizer: ReplyInlineCommentNormalizer,
    private val commentsRequester: PageCommentNetworkRequester,
    private val commentFlightFactory: PageCommentFlightFactory,
    private val commentEntityDao: CommentEntityDao,
    private val contentIdProvider: ContentIdProvider
) : PageCommentProvider {

    /**
     * This one builder is shared by the stream, the fetch and every mutation. Its type parameters
     * pair the domain collection that observers receive with the Room compound rows held in the
     * cache.
     */
    val flightBuilder: FlightBuilder<PagedCollection<PageComment>, PagedCollection<PageCommentWithAuthor>> =
        flightControl.builder()

    /**
     * Each collection the cache observer emits is passed through the converter, so subscribers see
     * PageComment values rather than PageCommentWithAuthor rows.
     */
    override fun streamComments(): Flow<PagedCollection<PageComment>> =
        flightBuilder.observe(commentsCacheObserver, converter)

    /**
     * Counts only the items in each emitted collection. If the stream emits a collection holding 4
     * comments, this emits 4, even when the server has more pages.
     */
    override fun commentCountFlow(): Flow<Int> = streamComments().map { it.items.size }

    /**
     * Suspends until the query and any pruning finish. A failed query leaves the cache as it was
     * and then throws.
     */
    override suspend fun fetchComments() {

        val result = flightBuilder.query(
            networkRequester = commentsRequester,
            normalizer = commentsNormalizer,
            cacheUpdater = updater
        )

        // Pruning runs only on success. An error result skips it, so a failed request never
        // deletes cached comments.
        when (result) {
            is OperationResult.Success<CommentsResponseWrapper> -> {
                // Drop resolved inline comments, then remove every cached comment of this
                // content that is no longer among the remaining ids.
                result.data.comments
                    .filterResolvedInlineComments()
                    .map { it.comment.id.toLong() }
                    .let { idList ->
                        commentEntityDao
                            .removeDeletedAndResolvedComments(contentIdProvider.contentId(), idList)
                    }
            }
            else -> Unit
        }

        // Throwing for any non-success state
        result.throwIfError()
    }

    /**
     * Changes only the local database through the DAO. No network request is made and the flight
     * builder is not involved.
     */
    override suspend fun convertChildToParentComment(commentId: Long) {
        commentEntityDao.convertChildToParent(commentId)
    }

    /**
     * The like count is given to both the local predictor and the post processor, so the cached
     * count can change before the server answers. Comment ids are sent to every factory method as
     * strings.
     */
    override suspend fun likeComment(commentId: Long, likeCount: Int) {
        val likePostProcessor = commentFlightFactory
            .buildLikePostProcessor(commentId.toString(), likeCount)
        // throwIfError at the end of the chain makes a failed mutation throw instead of returning
        // silently.
        flightBuilder.mutation(
            networkRequester = commentFlightFactory.buildLikeRequester(commentId.toString()),
            normalizer = object : ResponseNormalizer<LikeMutation.Data> {
                // Returns an empty list, so the server's like response adds no entities to the
                // cache.
                override suspend fun normalize(
                    response: LikeMutation.Data,
                    parentInfo: String,
                    index: Int
                ) = emptyList<Normalizable>()
            },
            cacheUpdater = updater,
            localPredicter = commentFlightFactory
                .buildLocalLikePredictor(commentId.toString(), likeCount),
            mutationPostProcessor = likePostProcessor
        ).throwIfError()
    }

    /**
     * This mirrors likeComment, using the unlike requester, predictor and post processor with the
     * same count and id handling.
     */
    override suspend fun unlikeComment(commentId: Long, likeCount: Int) {
        val postProcessor = commentFlightFactory
            .buildUnLikePostProcessor(commentId.toString(), likeCount)
        flightBuilder.mutation(
            networkRequester = commentFlightFactory.buildUnLikeRequester(commentId.toString()),
            normalizer = object : ResponseNormalizer<UnLikeMutation.Data> {
                // Returns an empty list, so only the predictor and post processor affect cached
                // data.
                override suspend fun normalize(
                    response: UnLikeMutation.Data,
                    parentInfo: String,
                    index: Int
                ) = emptyList<Normalizable>()
            },
            cacheUpdater = updater,
            localPredicter = commentFlightFactory
                .buildLocalUnLikePredictor(commentId.toString(), likeCount),
            mutationPostProcessor = postProcessor
        ).throwIfError()
    }

    /**
     * The delete predictor runs locally alongside the request. The post processor is built before
     * the mutation starts.
     */
    override suspend fun deleteComment(commentId: Long) {
        val postProcessor = commentFlightFactory
            .buildCommentDeletePostProcessor(commentId.toString())
        flightBuilder.mutation(
            networkRequester = commentFlightFactory.buildCommentDeleteRequester(commentId.toString()),
            normalizer = object : ResponseNormalizer<DeleteCommentMutation.Data> {
                // Returns an empty list, so the delete response itself writes nothing to the
                // cache.
                override suspend fun normalize(
                    response: DeleteCommentMutation.Data,
                    parentInfo: String,
                    index: Int
                ) = emptyList<Normalizable>()
            },
            cacheUpdater = updater,
            localPredicter = commentFlightFactory
                .buildCommentDeletePredictor(commentId.toString()),
            mutationPostProcessor = postProcessor
        ).throwIfError()
    }

    /**
     * Resolving goes through the same mutation flow. fetchComments also filters resolved inline
     * comments out of the ids it keeps, so later fetches prune them from the cache.
     */
    override suspend fun resolveInlineComment(commentId: Long) {
        val postProcessor = commentFlightFactory
            .buildResolveInlineCommentPostProcessor(commentId.toString())
        flightBuilder.mutation(
            networkRequester = commentFlightFactory.buildResolveInlineCommentRequester(commentId.toString()),
            normalizer = object : ResponseNormalizer<ResolveInlineCommentMutation.Data> {
                // Returns an empty list, so the resolve response adds no entities to the cache.
                override suspend fun normalize(
                    response: ResolveInlineCommentMutation.Data,
                    parentInfo: String,
                    index: Int
                ) = emptyList<Normalizable>()
            },
            cacheUpdater = updater,
            localPredicter = commentFlightFactory
                .buildResolveInlineCommentPredictor(commentId.toString()),
            mutationPostProcessor = postProcessor
        ).throwIfError()
    }

    /**
     * Unlike the like and delete calls, this uses the real reply normalizer and passes no
     * predictor or post processor, so the reply reaches the cache only from the server response.
     */
    override suspend fun replyInlineComment(parentCommentId: Long, commentBody: String): String {
        val replyInlineCommentRequester = commentFlightFactory
            .buildReplyInlineCommentRequester(commentBody, parentCommentId.toString())

        val replyCommentIdResponse = flightBuilder.mutation(
            networkRequester = replyInlineCommentRequester,
            normalizer = replyInlineCommentNormalizer,
            cacheUpdater = updater
        )

        // This must come before the cast below. A non-success result throws here, so the cast only
        // ever sees a success.
        replyCommentIdResponse.throwIfError()

        // Reads the new comment's id out of the reply mutation's ADF comment fragment and returns
        // it as a string.
        return (replyCommentIdResponse as OperationResult.Success).data
            .replyInlineComment
            .fragments
            .adfComment
            .id
    }

    /**
     * A null parentCommentId stays null when passed to the requester, while a value such as 42 is
     * sent as "42".
     */
    override suspend fun createFooterComment(parentCommentId: Long?, commentBody: String): String {
        val createCommentRequester = commentFlightFactory
            .buildCreateCommentRequester(commentBody, parentCommentId?.toString())

        val createCommentIdResponse = flightBuilder.mutation(
            networkRequester = createCommentRequester,
            normalizer = createCommentNormalizer,
            cacheUpdater = updater
        )

        // Throws on any non-success result before the cast below runs.
        createCommentIdResponse.throwIfError()

        // Returns the id of the created footer comment, taken from the mutation's ADF comment
        // fragment.
        return (createCommentIdResponse as OperationResult.Success).data
            .createFooterComment
            .fragments
            .adfComment
            .id
    }

    /**
     * Needs the whole comment, not just its id, because the post processor also takes the
     * comment's creation date as a string.
     */
    override suspend fun editComment(commentBody: String, comment: PageComment) {
        flightBuilder.mutation(
            networkRequester = commentFlightFactory
                .buildCommentEditRequester(comment.id.toString(), commentBody),
            normalizer = object : ResponseNormalizer<UpdateCommentMutation.Data> {
                // Returns an empty list, so the edit predictor and post processor, given the new
                // body, are what update cached data.
                override suspend fun normalize(
                    response: UpdateCommentMutation.Data,
                    parentInfo: String,
                    index: Int
                ) = emptyList<Normalizable>()
            },
            cacheUpdater = updater,
            localPredicter = commentFlightFactory
                .buildCommentEditPredictor(comment.id.toString(), commentBody),
            mutationPostProcessor = commentFlightFactory.buildCommentEditPostProcessor(
                commentId = comment.id.toString(),
                body = commentBody,
                createdAt = comment.dateCreated.toString()
            )
        ).throwIfError()
    }
}
