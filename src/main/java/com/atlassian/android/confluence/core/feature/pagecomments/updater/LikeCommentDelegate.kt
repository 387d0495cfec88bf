/*
 * Declares the contract for liking and unliking comments, and the error keys for each kind of
 * failure.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.updater

import com.atlassian.android.confluence.core.experience.ExperienceName
import com.atlassian.android.confluence.core.feature.comments.analytics.events.CommentsExperience
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.LikeCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState
import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeRequest
import com.spotify.mobius.Next

interface LikeCommentDelegate {

    /**
     * Unlike the other delegates, it is given no current PageCommentState, only the event. Its
     * returned Next therefore cannot be derived from the model passed in.
     */
    fun handleCommentLikeEvent(
        event: LikeCommentEvent
    ): Next<PageCommentState, PageCommentEffect>
}


/**
 * Separate keys let failed unlikes be reported apart from failed likes.
 */
const val UNLIKE_COMMENT_FAILED = "unlike-page-comments-experience-failed"
const val LIKE_COMMENT_FAILED = "like-page-comments-experience-failed"
