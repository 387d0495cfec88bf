/*
 * Turns every comment analytics call into an event object and hands it to a single
 * ConnieUserTracker. Each public override only builds its event, using the CommentEvent extension
 * builders, CommentsTrackEvents, CommentsUiEvents or CommentScreen. It then passes that event to
 * one of four private extension helpers, which pick the tracker method and the screen the event is
 * attributed to. No state is kept besides the tracker, so calls can come in any order, and each
 * produces exactly one tracker call.
 */
package com.atlassian.android.confluence.core.feature.comments.analytics

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.analytics.OperationalEvent
import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.common.analytics.ScreenEvent
import com.atlassian.android.confluence.core.common.analytics.TrackEvent
import com.atlassian.android.confluence.core.common.analytics.UiEvent
import com.atlassian.android.confluence.core.feature.comments.analytics.events.CommentEvent
import com.atlassian.android.confluence.core.feature.comments.analytics.events.CommentScreen
import com.atlassian.android.confluence.core.feature.comments.analytics.events.CommentsTrackEvents
import com.atlassian.android.confluence.core.feature.comments.analytics.events.CommentsUiEvents
import com.atlassian.android.confluence.core.feature.comments.analytics.events.commentsExperienceCompleteEvent
import com.atlassian.android.confluence.core.feature.comments.analytics.events.commentsExperienceStartEvent
import com.atlassian.android.confluence.core.feature.comments.analytics.events.experienceAbortedEvent
import com.atlassian.android.confluence.core.feature.comments.analytics.events.experienceCompletedEvent
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.Comment

/**
 * The tracker is the only dependency, and it receives every event this class builds.
 */
class DefaultCommentsEventLogger(
    private val connieUserTracker: ConnieUserTracker
) : CommentsEventLogger {

    override fun logCommentsExperienceStartEvent(eventType: CommentEvent) =
        eventType.commentsExperienceStartEvent().logOperationalEvent()

    override fun logCommentsExperienceCompleteEvent(
        eventType: CommentEvent,
        isSuccess: Boolean,
        errorMessage: String?
    ) =
        eventType.experienceCompletedEvent(isSuccess, errorMessage).logOperationalEvent()

    /**
     * Unlike the other operational calls, this one builds its event from the success flag and
     * comment count alone, through a top-level builder with no CommentEvent receiver.
     */
    override fun logCommentsLoadExperienceCompleteEvent(isSuccess: Boolean, commentsCount: Int) =
        commentsExperienceCompleteEvent(isSuccess, commentsCount).logOperationalEvent()

    override fun logCommentsExperienceAbortEvent(eventType: CommentEvent) =
        eventType.experienceAbortedEvent().logOperationalEvent()

    override fun trackCommentCreated(comment: Comment) = CommentsTrackEvents.CommentCreatedTrack(comment).logTrackEvent()

    override fun trackCommentEdited(comment: Comment) = CommentsTrackEvents.CommentEditedTrack(comment).logTrackEvent()

    override fun trackCommentDeleted(comment: Comment) = CommentsTrackEvents.CommentDeletedTrack(comment).logTrackEvent()

    override fun trackCommentResolved(comment: Comment) = CommentsTrackEvents.CommentResolvedTrack(comment).logTrackEvent()

    override fun trackCommentUnResolved(comment: Comment) =
        CommentsTrackEvents.CommentUnResolvedTrack(comment).logTrackEvent()

    override fun trackPageCommentsRendered(pageId: String, count: Int) =
        CommentsTrackEvents.PageCommentsRenderedTrack(pageId, count).logTrackEvent()

    override fun trackCommentLiked(comment: Comment) = CommentsTrackEvents.CommentLikeTrack(comment).logTrackEvent()

    /**
     * Despite the log prefix, the menu-viewed event is sent as a track event. It carries the
     * edit-restrictions value, which may be null, and whether an edit option was offered.
     */
    override fun logCommentMenuClicked(comment: Comment, editRestrictions: String?, hasEditOption: Boolean) =
        CommentsTrackEvents.CommentMenuViewedTrack(comment, editRestrictions, hasEditOption).logTrackEvent()

    override fun logCommentItemClicked(comment: Comment) = CommentsUiEvents.ItemClickedUiEvent(comment).logUiEvent()

    /**
     * Edit and reply clicks always report hasOneEditor as false, and callers cannot change it
     * through this interface.
     */
    override fun logEditCommentClicked(comment: Comment) = CommentsUiEvents.EditClickedUiEvent(comment, hasOneEditor = false).logUiEvent()

    override fun logReplyCommentClicked(comment: Comment) = CommentsUiEvents.ReplyClickedUiEvent(comment, hasOneEditor = false).logUiEvent()

    override fun logLikeCommentClicked(comment: Comment) = CommentsUiEvents.LikeClickedUiEvent(comment).logUiEvent()

    override fun logDeleteCommentClicked(comment: Comment) = CommentsUiEvents.DeleteClickedUiEvent(comment).logUiEvent()

    override fun logResolveCommentClicked(comment: Comment) = CommentsUiEvents.ResolveClickedUiEvent(comment).logUiEvent()

    override fun logUnresolveCommentClicked(comment: Comment) =
        CommentsUiEvents.UnResolveClickedUiEvent(comment).logUiEvent()

    override fun trackDeleteCommentModal() = CommentScreen.DeleteCommentModal.logScreenEvent()

    override fun trackResolveCommentModal() = CommentScreen.ResolveCommentModal.logScreenEvent()

    /**
     * The edit-comment modal is recorded as the DiscardEditCommentModal screen.
     */
    override fun trackEditCommentModal() = CommentScreen.DiscardEditCommentModal.logScreenEvent()

    /**
     * Screen events are logged without a separate screen argument, because the event object is
     * itself the screen.
     */
    private fun ScreenEvent.logScreenEvent() = connieUserTracker.logScreen(this)

    /**
     * Operational events are attributed to Screen.ViewPageScreen, while the track and UI events
     * below use CommentScreen.ViewPageScreen.
     */
    private fun OperationalEvent.logOperationalEvent() = connieUserTracker.logOperational(Screen.ViewPageScreen, this)

    /**
     * Track and UI events go through the tracker's WithObject methods and are attributed to the
     * comment view-page screen.
     */
    private fun TrackEvent.logTrackEvent() = connieUserTracker.logTrackWithObject(CommentScreen.ViewPageScreen, this)

    private fun UiEvent.logUiEvent() = connieUserTracker.logUiWithObject(CommentScreen.ViewPageScreen, this)
}
