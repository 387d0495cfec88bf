/*
 * Serves a page's comments by streaming them from a local cache, refreshing that cache from the
 * network, and sending like, unlike and reply requests. A single flight builder links both
 * directions: streamComments observes cached PageCommentWithAuthor rows and converts them to
 * Comment collections, while fetchComments runs a network requester through the normalizer and
 * updater into that cache. Work that touches the cache runs on the injected IO dispatcher and is
 * returned as an RxJava Completable. Like, unlike and reply calls go straight to the Apollo
 * clients and never write the cache.
 */
package com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol

import com.atlassian.android.confluence.core.common.internal.content.data.network.ApolloContentLikesClient
import com.atlassian.android.confluence.core.common.internal.model.PagedCollection
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.feature.comments.data.network.ApolloCommentClient
import com.atlassian.android.confluence.core.feature.comments.provider.ClearCommentProvider
import com.atlassian.android.confluence.core.feature.comments.provider.CommentsDataProvider
import com.atlassian.android.confluence.core.feature.comments.provider.CommentsLikeProvider
import com.atlassian.android.confluence.core.feature.comments.provider.CreateCommentProvider
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.model.PageBodyFormat
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.model.isAdf
import com.atlassian.android.confluence.shared.data.room.compound.PageCommentWithAuthor
import com.atlassian.android.confluence.shared.data.room.dao.CommentEntityDao
import com.atlassian.android.confluence.shared.data.room.dao.UpserterCacheUpdater
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.Comment
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.CommentType
import com.atlassian.confluence.core.flightcontrol.FlightControl
import com.atlassian.confluence.core.flightcontrol.builder.FlightBuilder
import com.atlassian.confluence.core.flightcontrol.builder.throwIfError
import com.atlassian.confluence.core.flightcontrol.OperationResult
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.toJson

import io.reactivex.Completable
import io.reactivex.Observable

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxCompletable

class FlightCommentProvider(
    flightControl: FlightControl,
    private val observerFactory: CommentsCacheObserverFactory,
    private val converter: CommentsConverter,
    internal val commentsRequesterFactory: CommentsNetworkRequesterFactory,
    private val apolloClient: ApolloContentLikesClient,
    private val apolloCommentClient: ApolloCommentClient,
    internal val normalizer: CommentsNormalizer,
    internal val commentEntityDao: CommentEntityDao,
    internal val updater: UpserterCacheUpdater,
    @Io private val ioDispatcher: CoroutineDispatcher
) : CommentsDataProvider, CommentsLikeProvider, ClearCommentProvider, CreateCommentProvider {
    /**
     * Typed with the UI model first and the cached model second; streamComments and fetchComments
     * both use this one builder.
     */
    internal val flightBuilder: FlightBuilder<PagedCollection<Comment>, PagedCollection<PageCommentWithAuthor>> =
        flightControl.builder()

    /**
     * Nothing is requested from the network here; the stream emits what the cache observer for
     * this page, keyed by the id's string form, yields, mapped through converter.
     */
    override fun streamComments(pageId: Long): Observable<PagedCollection<Comment>> {
        return flightBuilder.observe(
            observerFactory.build(pageId.toString()),
            converter
        ).asObservable()
    }

    override fun fetchComments(
        pageId: Long,
        pageBodyFormat: PageBodyFormat
    ): Completable {
        return rxCompletable(ioDispatcher) {
            // The page id is handed over as a lambda, and isAdf() on the requested body format
            // supplies the boolean flag.
            val requester = commentsRequesterFactory.create(
                { pageId.toString() },
                pageBodyFormat.isAdf()
            )
            val result = flightBuilder.query(
                requester,
                normalizer,
                updater
            )

            /*
             * clear deleted and resolved inline comments in cache
             */
            if (result is OperationResult.Success) {
                // Only comments kept by filterResolvedInlineComments contribute ids, parsed from
                // string to Long; toLong throws on a non-numeric id, failing the whole
                // Completable.
                val commentsFromApi = result.data.comments.filterResolvedInlineComments()
                    .map {
                        it.comment.id.toLong()
                    }

                // Runs only when the query succeeded, so a failed fetch leaves the cached comments
                // as they were.
                commentEntityDao.removeDeletedAndResolvedComments(
                    pageId,
                    commentsFromApi
                )
            }
            // Placed after the pruning step so that a failed query still errors the Completable
            // instead of completing silently.
            result.throwIfError()
        }
    }

    override fun likeComment(pageId: Long, commentId: Long): Completable {
        // pageId is not used; ignoreElement drops the returned value so the caller sees only
        // success or error.
        return apolloClient.like(commentId.toString()).ignoreElement()
    }

    override fun unlikeComment(pageId: Long, commentId: Long): Completable {
        // Mirrors likeComment, including the unused pageId.
        return apolloClient.unLike(commentId.toString()).ignoreElement()
    }

    override fun setCommentIsLiked(pageId: Long, commentId: Long, isLiked: Boolean, likeCount: Int): Completable {
        return rxCompletable(ioDispatcher) {
            // If getComments returns null, nothing is written. Otherwise every cached row whose id
            // matches, for example comment 42 on page 7, is copied with the new liked flag and
            // count and written back. If nothing matches, update receives an empty list. The page
            // id is passed as a string here but as a Long to deleteComments.
            commentEntityDao.getComments(pageId.toString())
                ?.filter { it.id == commentId }
                ?.map { it.copy(isLikedByCurrentUser = isLiked, likeCount = likeCount) }
                ?.let { commentEntityDao.update(it) }
        }
    }

    /**
     * This is to post reply to existing comments without updating db.
     */
    override fun postReplyCommentWithoutDbUpdate(
        pageId: Long,
        abstractPageContentType: ContentType,
        parentCommentId: Long,
        commentType: CommentType,
        commentBody: Content
    ): Completable {
        // Inline replies use the inline reply mutation, every other type a footer reply;
        // abstractPageContentType is ignored and the cache is not written.
        return when (commentType) {
            CommentType.INLINE -> apolloCommentClient.replyInlineComment(
                pageId.toString(), parentCommentId.toString(), commentBody.toJson()
            ).ignoreElement()
            else -> apolloCommentClient.postFooterComment(
                pageId.toString(), parentCommentId.toString(), commentBody.toJson()
            ).ignoreElement()
        }
    }

    override fun clearComments(pageId: Long): Completable {
        return rxCompletable(ioDispatcher) {
            // rxCompletable is cold, so the delete runs on the IO dispatcher only once the
            // returned Completable is subscribed.
            commentEntityDao.deleteComments(pageId)
        }
    }
}
