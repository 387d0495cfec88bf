/*
 * Declares the contract for page likes. One method derives editor effects when page metadata
 * changes; the other handles like and unlike events. Also holds the failure keys.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.updater

import com.atlassian.android.confluence.core.experience.ExperienceName
import com.atlassian.android.confluence.core.feature.comments.analytics.events.CommentsExperience
import com.atlassian.android.confluence.core.feature.pagecomments.effect.CommentEditorEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageLikeEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.ViewPageEvent
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState
import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeRequest
import com.spotify.mobius.Next

interface LikePageDelegate {

    /**
     * The event is nullable, so callers may ask for like effects without a page change. Only
     * CommentEditorEffects are returned, with no model, so the caller merges them into its own
     * Next.
     */
    fun pageLikeEffectsForMetadataUpdate(
        model: PageCommentState,
        event: ViewPageEvent.OnPageChanged?
    ): Set<CommentEditorEffect>

    /**
     * Maps the current state and one like or unlike event to a new model, effects, or no change.
     */
    fun handlePageLikeEvent(
        model: PageCommentState,
        event: PageLikeEvent
    ): Next<PageCommentState, PageCommentEffect>
}

private const val TAG = "DefaultLikePageDelegate"

/**
 * Failure keys for page like and page unlike, kept separate so each failure is reported on its
 * own.
 */
const val LIKE_PAGE_FAILED = "comments-experience-like-page-failed"
const val UNLIKE_PAGE_FAILED = "comments-experience-unlike-page-failed"

