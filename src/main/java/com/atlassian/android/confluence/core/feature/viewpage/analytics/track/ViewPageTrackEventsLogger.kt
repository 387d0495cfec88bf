/*
 * Declares one tracking call per page action; each call takes only the input that action needs,
 * such as a like request, watch state or delete confirmation.
 */
package com.atlassian.android.confluence.core.feature.viewpage.analytics.track

import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeRequest

interface ViewPageTrackEventsLogger {

    fun trackPageViewedFromCache()

    fun trackPageViewed()

    fun trackPageLiked(likeRequest: LikeRequest)

    fun trackPageWatched(isWatched: Boolean)

    fun trackSpaceUnwatched(spaceId: Long)

    fun trackDeletePageModalAction(isConfirmed: Boolean)
}
