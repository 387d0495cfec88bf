package com.atlassian.android.confluence.core.feature.viewpage.error.analytics

import com.atlassian.android.confluence.core.experience.ExperienceName
import com.atlassian.android.confluence.core.feature.notifications.analytics.NotificationExperiences
import com.atlassian.android.confluence.core.feature.search.analytics.SearchExperience
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest

/**
 * Scrollable means there's possibly more content after the initial page load. Examples of scrollable use cases
 * are when there's a specific heading to scroll to, a comment to open or a task to complete.
 */
internal fun ViewPageRequest.isNonScrollable(): Boolean {
    // A mention scroll is a flag rather than an id, so it is tested for false instead of null.
    return scrollToCommentId == null && scrollToHeading == null && scrollToTaskId == null && !scrollToMention
}

internal fun getExperienceByName(name: String?): ExperienceName? {
    // Exact string match. Null or any other name yields null, which turns off experience tracking
    // for the request.
    return when (name) {
        "search-experience" -> SearchExperience
        "open-notification" -> NotificationExperiences.OpenNotificationExperience
        else -> null
    }
}
