package com.atlassian.android.confluence.core.common.ui.home.content.notification.comment

import com.atlassian.android.confluence.core.common.helper.rx.SchedulerProvider
import com.atlassian.android.confluence.core.common.util.crashDuringDev
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.feature.comments.provider.CommentsDataProvider
import com.atlassian.android.confluence.core.feature.notifications.view.CommentBodyMissing
import com.atlassian.android.confluence.core.feature.notifications.view.CommentBodyPresent
import com.atlassian.android.confluence.core.feature.notifications.view.CommentBodyUpdate
import com.atlassian.android.confluence.core.model.provider.notification.NotificationProvider
import com.atlassian.mobilekit.module.editor.content.Content
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.plusAssign

/**
 * Provide comment bodies for comment notifications.
 *
 * The class uses a [BehaviorRelay] internally that is populated on first use and never
 * invalidated. Because stale data in that relay could return incorrect comment bodies
 * an instance of this class should exist for the life of the notifications page only.
 */
class NotificationCommentProvider(
        private val notificationsProvider: NotificationProvider,
        private val commentsDataProvider: CommentsDataProvider,
        private val compositeDisposables: CompositeDisposables,
        override val ioScheduler: Scheduler,
        override val mainScheduler: Scheduler
) : SchedulerProvider {

    /**
     * Built lazily, so notifications and comments are only streamed on the first getCommentBody
     * call. The relay replays the latest aggregate, so a late subscriber still sees every page
     * already loaded.
     */
    private val commentBodyData: BehaviorRelay<CommentBodyData> by lazy {
        // A relay cannot carry an error, so stream errors go to crashDuringDev instead. The
        // subscription is disposed with onDestroy.
        BehaviorRelay.create<CommentBodyData>().also { relay ->
            compositeDisposables.onDestroy += commentBodyData(pageIdsWithComments())
                    .subscribe(relay, crashDuringDev())
        }
    }

    /**
     * Get the comment body once the comments of its page have been loaded. If the comment
     * body isn't among them, a [CommentBodyMissing] is emitted instead.
     *
     * @return [Observable] that fires each time the comments of the page are loaded.
     */
    fun getCommentBody(pageId: Long, commentId: Long): Observable<CommentBodyUpdate> =
            commentBodyData.filter { pageId in it.loadedPageIds }
                    .map {
                        // A page whose comments loaded but lack this ID yields CommentBodyMissing,
                        // not silence, so the caller can stop waiting.
                        it.bodiesById[commentId]?.let { commentBody ->
                            CommentBodyPresent(commentId, commentBody)
                        } ?: CommentBodyMissing(commentId)
                    }

    /**
     * The final distinct applies across all notification refreshes, so each page's comments are
     * requested once. For example, lists [1, 2] then [2, 3] emit 1, 2, 3.
     */
    internal fun pageIdsWithComments(): Observable<Long> =
            notificationsProvider.streamNotifications()
                    .map { notificationsCollection -> notificationsCollection.items }
                    // Resolve the list of notifications into a list of page IDs for all of the comments.
                    .map { notifications ->
                        notifications.filter { notification -> notification.category.isComment() }
                                .map { comment -> comment.page.pageId }
                                .distinct()
                    }
                    // Turn the list of page IDs into individual page IDs.
                    .flatMap { Observable.fromIterable(it) }
                    .distinct()

    /**
     * Stream new [CommentBodyData] as page IDs come through.
     *
     * @param pageIdsWithComments an observable that emits valid page IDs that have comments
     *
     * @return [Observable] that aggregates page IDs and their comments into [CommentBodyData]
     */
    internal fun commentBodyData(pageIdsWithComments: Observable<Long>): Observable<CommentBodyData> =
            pageIdsWithComments
                    .flatMap {
                        // Each page streams on its own and may emit more than once. Every emission
                        // holds only that page's comments; scan below merges them. On duplicate
                        // comment IDs the newer map wins, and the page ID sets are unioned.
                        commentsDataProvider.streamComments(it)
                                .compose(applySchedulers())
                                .map { comments ->
                                    CommentBodyData(
                                            bodiesById = comments.items
                                                    .associateBy { comment -> comment.id }
                                                    .mapValues { (_, comment) -> CommentBody(comment.adfBody) },
                                            loadedPageIds = setOf(it)
                                    )
                                }
                    }
                    // Aggregate comment data so notifications can have easy, local access to comment bodies later.
                    .scan { commentBodyDataLeft, commentBodyDataRight ->
                        CommentBodyData(
                                bodiesById = commentBodyDataLeft.bodiesById + commentBodyDataRight.bodiesById,
                                loadedPageIds = commentBodyDataLeft.loadedPageIds + commentBodyDataRight.loadedPageIds
                        )
                    }

    /** Model to store comment bodies for fast local access and lookup. */
    data class CommentBodyData(
            val bodiesById: Map<Long, CommentBody>,
            val loadedPageIds: Set<Long>
    )

    /** Model for comment bodies to send them over the notification adapter for rendering. */
    data class CommentBody(val adfContent: Content)
}
