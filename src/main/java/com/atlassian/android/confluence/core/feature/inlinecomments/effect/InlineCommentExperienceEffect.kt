/*
 * Defines the inline-comment effects that report an experience's lifecycle to analytics as start,
 * success, fail or abort, each also implementing the matching experience interface from the mobius
 * analytics package.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.effect

import com.atlassian.android.confluence.core.common.error.ConfluenceError
import com.atlassian.android.confluence.core.experience.ExperienceName
import com.atlassian.android.confluence.mobius.analytics.ExperienceAbort
import com.atlassian.android.confluence.mobius.analytics.ExperienceFail
import com.atlassian.android.confluence.mobius.analytics.ExperienceStart
import com.atlassian.android.confluence.mobius.analytics.ExperienceSuccess

/**
 * Being sealed, every experience effect is one of the four variants below, so a when over them
 * needs no else branch.
 */
sealed class InlineCommentExperienceEffect : InlineCommentEffect() {
    data class InlineCommentExperienceStart(
        override val experienceName: ExperienceName,
        override val attributes: Map<String, Any> = emptyMap()
    ) : InlineCommentExperienceEffect(), ExperienceStart

    data class InlineCommentExperienceSuccess(
        override val experienceName: ExperienceName,
        override val attributes: Map<String, Any> = emptyMap()
    ) : InlineCommentExperienceEffect(), ExperienceSuccess

    /**
     * Only the fail variant carries a ConfluenceError, alongside the experience name.
     */
    data class InlineCommentExperienceFail(
        override val experienceName: ExperienceName,
        override val error: ConfluenceError,
        override val attributes: Map<String, Any> = emptyMap()
    ) : InlineCommentExperienceEffect(), ExperienceFail

    /**
     * Because reason follows the defaulted attributes, a caller that leaves out attributes must
     * pass reason by name.
     */
    data class InlineCommentExperienceAbort(
        override val experienceName: ExperienceName,
        override val attributes: Map<String, Any> = emptyMap(),
        override val reason: String
    ) : InlineCommentExperienceEffect(), ExperienceAbort
}
