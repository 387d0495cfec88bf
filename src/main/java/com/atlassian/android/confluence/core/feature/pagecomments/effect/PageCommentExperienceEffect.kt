/*
 * Page-comment effects that each carry one experience analytics event (start, success, fail or
 * abort). Each is a PageCommentEffect value and also implements the matching analytics interface.
 * Every one names its experience and has an attributes map that defaults to empty.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.effect

import com.atlassian.android.confluence.core.common.error.ConfluenceError
import com.atlassian.android.confluence.core.experience.ExperienceName
import com.atlassian.android.confluence.mobius.analytics.ExperienceAbort
import com.atlassian.android.confluence.mobius.analytics.ExperienceFail
import com.atlassian.android.confluence.mobius.analytics.ExperienceStart
import com.atlassian.android.confluence.mobius.analytics.ExperienceSuccess

/**
 * Being sealed, the four subtypes below are the whole set, so a when over them can be exhaustive
 * without an else branch.
 */
sealed class PageCommentExperienceEffect : PageCommentEffect() {

    data class PageCommentExperienceStart(
        override val experienceName: ExperienceName,
        override val attributes: Map<String, Any> = emptyMap()
    ) : PageCommentExperienceEffect(), ExperienceStart

    data class PageCommentExperienceSuccess(
        override val experienceName: ExperienceName,
        override val attributes: Map<String, Any> = emptyMap()
    ) : PageCommentExperienceEffect(), ExperienceSuccess

    /**
     * Only the fail event carries a ConfluenceError.
     */
    data class PageCommentExperienceFail(
        override val experienceName: ExperienceName,
        override val error: ConfluenceError,
        override val attributes: Map<String, Any> = emptyMap()
    ) : PageCommentExperienceEffect(), ExperienceFail

    /**
     * Because attributes has a default yet comes before the required reason, a call that leaves
     * out attributes must pass reason as a named argument.
     */
    data class PageCommentExperienceAbort(
        override val experienceName: ExperienceName,
        override val attributes: Map<String, Any> = emptyMap(),
        override val reason: String
    ) : PageCommentExperienceEffect(), ExperienceAbort
}
