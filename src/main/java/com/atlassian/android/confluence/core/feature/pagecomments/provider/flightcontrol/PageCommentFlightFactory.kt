/*
 * Builds the flight-control pieces for each comment action on a page. Every action gets a
 * requester that calls the server. Like, unlike, delete, resolve and edit also get a local
 * predictor and a post-processor. The builders for one action take the same ids and values, so
 * callers should pass matching arguments to keep prediction, request and post-processing on the
 * same comment. Apollo goes only to requesters. The DAO goes only to the delete post-processor and
 * to the resolve predictor and post-processor. The content id provider goes only to the create and
 * reply requesters. Every call returns a new object.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol

import com.apollographql.apollo.ApolloClient
import com.atlassian.android.confluence.core.common.internal.content.LikeMutation
import com.atlassian.android.confluence.core.common.internal.content.UnLikeMutation
import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider
import com.atlassian.android.confluence.core.feature.comments.CreateFooterCommentMutation
import com.atlassian.android.confluence.core.feature.comments.DeleteCommentMutation
import com.atlassian.android.confluence.core.feature.comments.ReplyInlineCommentMutation
import com.atlassian.android.confluence.core.feature.comments.ResolveInlineCommentMutation
import com.atlassian.android.confluence.core.feature.comments.UpdateCommentMutation
import com.atlassian.android.confluence.shared.data.room.dao.CommentEntityDao
import com.atlassian.confluence.core.flightcontrol.MutationLocalPredicter
import com.atlassian.confluence.core.flightcontrol.MutationPostProcessor
import com.atlassian.confluence.core.flightcontrol.NetworkRequester

class PageCommentFlightFactory(
    private val apolloClient: ApolloClient,
    private val dao: CommentEntityDao,
    private val contentIdProvider: ContentIdProvider
) {

    /**
     * Only the like requester talks to Apollo and needs just the id. The like predictor and
     * post-processor also take the caller's likeCount.
     */
    fun buildLikeRequester(commentId: String): NetworkRequester<LikeMutation.Data> =
        PageCommentLikeRequester(apolloClient, commentId)

    fun buildLocalLikePredictor(commentId: String, likeCount: Int): MutationLocalPredicter =
        CommentLikeMutationLocalPredictor(commentId, likeCount)

    fun buildLikePostProcessor(commentId: String, likeCount: Int): MutationPostProcessor<LikeMutation.Data> =
        CommentLikeMutationPostProcessor(commentId, likeCount)

    fun buildUnLikeRequester(commentId: String): NetworkRequester<UnLikeMutation.Data> =
        PageCommentUnLikeRequester(apolloClient, commentId)

    fun buildLocalUnLikePredictor(commentId: String, likeCount: Int): MutationLocalPredicter =
        CommentUnLikeMutationLocalPredictor(commentId, likeCount)

    fun buildUnLikePostProcessor(commentId: String, likeCount: Int): MutationPostProcessor<UnLikeMutation.Data> =
        CommentUnLikeMutationPostProcessor(commentId, likeCount)

    fun buildCommentDeleteRequester(commentId: String): NetworkRequester<DeleteCommentMutation.Data> =
        PageCommentDeleteRequester(apolloClient, commentId)

    fun buildCommentDeletePredictor(commentId: String): MutationLocalPredicter =
        PageCommentLocalDeletePredictor(commentId)

    /**
     * Delete is the only action whose post-processor gets the DAO while its predictor does not.
     */
    fun buildCommentDeletePostProcessor(commentId: String): MutationPostProcessor<DeleteCommentMutation.Data> =
        PageCommentDeletePostProcessor(commentId, dao)

    fun buildResolveInlineCommentRequester(commentId: String): NetworkRequester<ResolveInlineCommentMutation.Data> =
        PageCommentResolveInlineRequester(apolloClient, commentId)

    fun buildResolveInlineCommentPredictor(commentId: String): MutationLocalPredicter =
        PageCommentResolveInlinePredictor(dao, commentId)

    fun buildResolveInlineCommentPostProcessor(commentId: String): MutationPostProcessor<ResolveInlineCommentMutation.Data> =
        PageCommentResolveInlinePostProcessor(dao, commentId)

    /**
     * The edit requester and predictor receive the same id and body, so pass identical values to
     * make the local prediction match what is sent.
     */
    fun buildCommentEditRequester(
        commentId: String,
        body: String
    ): NetworkRequester<UpdateCommentMutation.Data> =
        PageCommentEditRequester(apolloClient, commentId, body)

    fun buildCommentEditPredictor(
        commentId: String,
        body: String
    ): MutationLocalPredicter = PageCommentEditPredictor(commentId, body)

    /**
     * Only the edit post-processor takes createdAt. The edit requester and predictor work from id
     * and body alone.
     */
    fun buildCommentEditPostProcessor(
        commentId: String,
        body: String,
        createdAt: String
    ): MutationPostProcessor<UpdateCommentMutation.Data> =
        PageCommentEditPostProcessor(commentId, body, createdAt)

    /**
     * parentCommentId may be null here, unlike the inline reply builder below, where a parent is
     * required. In both, the page comes from contentIdProvider rather than from a parameter.
     */
    fun buildCreateCommentRequester(
        body: String,
        parentCommentId: String?
    ): NetworkRequester<CreateFooterCommentMutation.Data> {
        return PageCommentCreateRequester(
            apolloClient,
            body,
            contentIdProvider,
            parentCommentId
        )
    }

    fun buildReplyInlineCommentRequester(
        body: String,
        parentCommentId: String
    ): NetworkRequester<ReplyInlineCommentMutation.Data> {
        return PageCommentReplyInlineRequester(
            apolloClient,
            body,
            contentIdProvider,
            parentCommentId
        )
    }
}
