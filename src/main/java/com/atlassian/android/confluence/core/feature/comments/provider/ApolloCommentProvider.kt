/*
 * Serves a page's comments from a local comment store and sends every change to remote comment and
 * like clients, writing the results back into that store. streamComments is the read path, so any
 * store update made here reaches its subscribers. fetchComments replaces a page's stored comments
 * with the server's list. Deletes and resolves mark the stored row as deleting before the request
 * and clear that mark only if the request fails. New comments and replies get an ordering value
 * computed from the stored list, and the server's returned comment is upserted with that value.
 */
package com.atlassian.android.confluence.core.feature.comments.provider

import com.atlassian.android.confluence.core.common.internal.content.data.network.ApolloContentLikesClient
import com.atlassian.android.confluence.core.common.internal.model.PagedCollection
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.feature.comments.CommentsDataQuery
import com.atlassian.android.confluence.core.feature.comments.CreateFooterCommentMutation
import com.atlassian.android.confluence.core.feature.comments.ReplyInlineCommentMutation
import com.atlassian.android.confluence.core.feature.comments.data.network.ApolloCommentClient
import com.atlassian.android.confluence.core.feature.viewpage.comment.data.db.DbCommentStore
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.model.PageBodyFormat
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.Comment
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.CommentType
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.findReplyOrderNumber
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.findReplyPosition
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.toDb
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.toModel
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.toJson
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.zipWith

/**
 * site.baseUrl is passed to every conversion from a server response to a Comment or stored row.
 */
class ApolloCommentProvider(
    private val apolloCommentClient: ApolloCommentClient,
    private val apolloContentLikesClient: ApolloContentLikesClient,
    private val dbCommentStore: DbCommentStore,
    private val site: Site
) : CommentsDataProvider,
    CommentsLikeProvider,
    ResolveInlineCommentProvider,
    DeleteCommentProvider,
    CreateCommentProvider,
    EditCommentProvider {

    override fun streamComments(pageId: Long): Observable<PagedCollection<Comment>> {
        // Each store emission is mapped to models, and isLast and endCursor are copied unchanged,
        // so paging state comes from the store and not from the network.
        return dbCommentStore.streamComments(pageId).map { dbCommentCollection ->
            PagedCollection(
                items = dbCommentCollection.items.toModel(),
                isLast = dbCommentCollection.isLast,
                endCursor = dbCommentCollection.endCursor
            )
        }
    }

    /**
     * Only the local store is written here; the server-side like is sent separately through
     * likeComment or unlikeComment.
     */
    override fun setCommentIsLiked(pageId: Long, commentId: Long, isLiked: Boolean, likeCount: Int): Completable {
        return dbCommentStore.setCommentIsLiked(pageId, commentId, isLiked, likeCount)
    }

    /**
     * The server response is written to the store in doOnSuccess before the Completable completes,
     * so streamComments subscribers see it. On error nothing is stored.
     */
    override fun fetchComments(pageId: Long, pageBodyFormat: PageBodyFormat): Completable =
        apolloCommentClient.getComments(pageId.toString())
            .doOnSuccess(storeComments(pageId))
            .ignoreElement()

    /**
     * Only the remote like is sent; the stored like state and count are left to setCommentIsLiked.
     */
    override fun likeComment(pageId: Long, commentId: Long): Completable =
        apolloContentLikesClient.like(commentId.toString())
            .ignoreElement()

    override fun unlikeComment(pageId: Long, commentId: Long): Completable =
        apolloContentLikesClient.unLike(commentId.toString())
            .ignoreElement()

    override fun resolveRootInlineComment(pageId: Long, commentId: Long): Completable {
        // This runs as soon as the method is called, before anything subscribes to the returned
        // Completable, so the thread shows as deleting while the request is in flight.
        dbCommentStore.setInlineCommentThreadAsDeleting(pageId, commentId)

        return apolloCommentClient.resolveInlineComment(commentId)
            .doOnError {
                // Only a failed request clears the mark; success leaves the store untouched here.
                dbCommentStore.setInlineCommentThreadAsNotDeleting(pageId, commentId)
            }.ignoreElement()
    }

    override fun deleteChildlessFooterComment(pageId: Long, commentId: Long): Completable {
        dbCommentStore.setCommentDeleting(pageId, commentId)

        return apolloCommentClient.deleteComment(commentId.toString())
            .doOnError {
                dbCommentStore.setCommentNotDeleting(pageId, commentId)
            }
            .ignoreElement()
    }

    /**
     * Unlike the childless variant, no deleting mark is set or cleared in the store.
     */
    override fun deleteParentFooterComment(commentId: Long): Completable =
        apolloCommentClient.deleteComment(commentId.toString()).ignoreElement()

    override fun deleteInlineReplyComment(pageId: Long, parentCommentId: Long, commentId: Long): Completable {
        dbCommentStore.setCommentDeleting(pageId, commentId)

        return apolloCommentClient.deleteComment(commentId.toString())
            .doOnError {
                dbCommentStore.setCommentNotDeleting(pageId, commentId)
            }.ignoreElement()
    }

    fun postRootComment(
        pageId: Long,
        commentType: CommentType,
        commentBody: Content
    ): Single<Comment> {
        // New root comments go after the last stored comment
        val insertPosition = dbCommentStore.getComments(pageId)
            .map { dbCommentCollection ->
                if (dbCommentCollection.items.isEmpty()) {
                    // With no stored comments, the first root comment gets ordering 1.0.
                    1.0
                } else {
                    // Uses the ordering of the last item in stored order, not a searched maximum;
                    // for example, a last ordering of 3.0 gives 4.0.
                    dbCommentCollection.items[dbCommentCollection.items.lastIndex].ordering + 1.0
                }
            }

        // insertPosition is a lazy Single, so the store is read only when storeComment subscribes
        // to it, after the post has succeeded.
        return postFooterComment(pageId, null, commentBody, insertPosition)
    }

    override fun editComment(
        pageId: Long,
        commentId: Long,
        version: Int,
        commentBody: Content
    ): Single<Comment> =
        apolloCommentClient.editComment(commentId.toString(), commentBody.toJson())
            .map {
                // The edited comment is rebuilt from the server's response, not from the local
                // commentBody.
                it.updateComment.toModel(site.baseUrl)
            }
            .map { comment ->
                saveUpdatedComment(pageId, comment)
            }

    private fun saveUpdatedComment(pageId: Long, comment: Comment): Comment {
        dbCommentStore.updateCommentPreservingOrdering(
            pageId,
            comment.toDb(pageId, -1.0)
        )
        // The server's version is returned so callers get the same value that was stored.
        return comment
    }

    fun postReplyComment(
        pageId: Long,
        parentComment: Comment,
        commentType: CommentType,
        commentBody: Content
    ): Single<Comment> {
        // findReplyPosition works on the model list, and the stored rows are then used to turn
        // that position into an ordering number.
        val insertPosition = dbCommentStore.getComments(pageId).map { dbCommentCollection ->
            with(dbCommentCollection.items.toModel()) {
                findReplyPosition(parentComment, this).findReplyOrderNumber(dbCommentCollection.items)
            }
        }

        // Only INLINE replies use the inline reply mutation. Every other type is posted as a
        // footer comment with the parent id as a string.
        return when (commentType) {
            CommentType.INLINE -> postInlineReplyComment(pageId, parentComment, commentBody, insertPosition)
            else -> postFooterComment(pageId, parentComment.id.toString(), commentBody, insertPosition)
        }
    }

    override fun postReplyCommentWithoutDbUpdate(
        pageId: Long,
        abstractPageContentType: ContentType,
        parentCommentId: Long,
        commentType: CommentType,
        commentBody: Content
    ): Completable =
        when (commentType) {
            // Nothing is stored and no ordering is computed, so the store changes only when
            // comments are fetched again.
            CommentType.INLINE -> apolloCommentClient.replyInlineComment(pageId.toString(), parentCommentId.toString(), commentBody.toJson())
                .ignoreElement()
            else -> apolloCommentClient.postFooterComment(pageId.toString(), parentCommentId.toString(), commentBody.toJson())
                .ignoreElement()
        }

    /**
     * A Consumer is returned for use in doOnSuccess. If the conversion or updateComments throws,
     * the fetch Completable fails.
     */
    private fun storeComments(pageId: Long): Consumer<CommentsDataQuery.Data> =
        Consumer { apolloComments ->
            val dbComments = apolloComments.toDb(pageId, site.baseUrl)
            dbCommentStore.updateComments(pageId, dbComments)
        }

    /**
     * parentCommentId is null for root comments and holds the parent's id for footer replies.
     */
    private fun postFooterComment(
        pageId: Long,
        parentCommentId: String?,
        commentBody: Content,
        insertPosition: Single<Double>
    ): Single<Comment> =
        apolloCommentClient.postFooterComment(pageId.toString(), parentCommentId, commentBody.toJson())
            .flatMap {
                // Storing starts only after the server accepts the post, so a failed post leaves
                // the store unchanged.
                storePostedComment(it, pageId, insertPosition)
            }

    private fun postInlineReplyComment(
        pageId: Long,
        parentComment: Comment,
        commentBody: Content,
        insertPosition: Single<Double>
    ): Single<Comment> =
        apolloCommentClient.replyInlineComment(pageId.toString(), parentComment.id.toString(), commentBody.toJson())
            .flatMap {
                storeInlineCommentReply(
                    it,
                    pageId,
                    insertPosition
                )
            }

    private fun storePostedComment(
        postedComment: CreateFooterCommentMutation.Data,
        pageId: Long,
        insertPosition: Single<Double>
    ): Single<Comment> {
        // fromCallable delays the conversion until storeComment subscribes, and a conversion
        // failure becomes an error of the returned Single.
        val postedCommentType = Single.fromCallable {
            postedComment.createFooterComment.toModel(site.baseUrl)
        }

        return storeComment(pageId, postedCommentType, insertPosition)
    }

    private fun storeInlineCommentReply(
        inlineReply: ReplyInlineCommentMutation.Data,
        pageId: Long,
        insertPosition: Single<Double>
    ): Single<Comment> {
        // This follows the same deferred conversion as storePostedComment, using the inline reply
        // payload.
        val replyInlineCommentType = Single.fromCallable {
            inlineReply.replyInlineComment.toModel(site.baseUrl)
        }

        return storeComment(pageId, replyInlineCommentType, insertPosition)
    }

    private fun storeComment(
        pageId: Long,
        commentSingle: Single<Comment>,
        insertPosition: Single<Double>
    ): Single<Comment> {
        // zipWith waits for both the converted comment and the ordering. If either one fails,
        // nothing is upserted and the Single errors even though the server already holds the
        // comment. On success, the row is upserted with that ordering and only the comment is
        // emitted.
        return commentSingle.zipWith(insertPosition).doOnSuccess {
            dbCommentStore.upsertComment(pageId, it.first.toDb(pageId, it.second))
        }.map { it.first }
    }
}
