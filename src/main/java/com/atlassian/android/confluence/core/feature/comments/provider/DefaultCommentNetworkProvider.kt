/*
 * Adapts page-scoped comment operations to the current page by reading its id from PageIdProvider
 * and forwarding it to the data and like providers. Every method starts from pageIdSingle and
 * passes a lambda to wrapObservable or wrapCompletable, with the class itself as the scheduler
 * provider, so the injected Io and Main schedulers travel with each call. Fetching also consults
 * the rendering capability switch to pick the body format.
 */
package com.atlassian.android.confluence.core.feature.comments.provider

import com.atlassian.android.confluence.core.common.internal.model.PagedCollection
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.di.rx.qualifier.Main
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.model.PageBodyFormat
import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider
import com.atlassian.android.confluence.core.feature.viewpage.provider.wrapCompletable
import com.atlassian.android.confluence.core.feature.viewpage.provider.wrapObservable
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.Comment
import com.atlassian.android.confluence.viewpagecomments.viewpage.rendering.RenderingPageBodyFormatCapabilitySwitch
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler

class DefaultCommentNetworkProvider(
    private val commentsLikeProvider: CommentsLikeProvider,
    private val commentsDataProvider: CommentsDataProvider,
    private val pageIdProvider: PageIdProvider,
    private val renderingPageBodyFormatCapabilitySwitch: RenderingPageBodyFormatCapabilitySwitch,
    @Io override val ioScheduler: Scheduler,
    @Main override val mainScheduler: Scheduler
) : CommentNetworkProvider {

    /**
     * The method reference receives the page id emitted by pageIdSingle, so the caller never
     * passes an id.
     */
    override fun streamComments(): Observable<PagedCollection<Comment>> {
        return pageIdProvider.pageIdSingle
            .wrapObservable(commentsDataProvider::streamComments, schedulerProvider = this)
    }

    override fun fetchComments(): Completable {
        return pageIdProvider.pageIdSingle
            .wrapCompletable(
                {
                    // The switch is read inside the lambda, so its value is taken each time the
                    // lambda is invoked rather than once at construction; true requests ADF
                    // bodies, false requests CXHTML.
                    if (renderingPageBodyFormatCapabilitySwitch.useFabricRenderer()) {
                        commentsDataProvider.fetchComments(it, PageBodyFormat.ADF)
                    } else {
                        commentsDataProvider.fetchComments(it, PageBodyFormat.CXHTML)
                    }
                },
                schedulerProvider = this
            )
    }

    /**
     * The like providers take the page id, so it is read from pageIdProvider like the other calls.
     */
    override fun likeComment(commentId: Long): Completable {
        return pageIdProvider.pageIdSingle.wrapCompletable({ pageId ->
            commentsLikeProvider.likeComment(pageId, commentId)
        }, schedulerProvider = this)
    }

    /**
     * As in likeComment, the comment id is captured by the lambda and paired with the page id only
     * once pageIdSingle supplies it.
     */
    override fun unlikeComment(commentId: Long): Completable {
        return pageIdProvider.pageIdSingle.wrapCompletable({ pageId ->
            commentsLikeProvider.unlikeComment(pageId, commentId)
        }, schedulerProvider = this)
    }

    override fun setIsCommentLiked(commentId: Long, isLiked: Boolean, likeCount: Int): Completable {
        return pageIdProvider.pageIdSingle.wrapCompletable({ pageId ->
            commentsLikeProvider.setCommentIsLiked(pageId, commentId, isLiked, likeCount)
        }, schedulerProvider = this)
    }
}
