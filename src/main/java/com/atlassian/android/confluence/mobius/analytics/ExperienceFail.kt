/*
 * Experience effect that ExperienceEffectHandler reports as failed, with its ConfluenceError.
 */
package com.atlassian.android.confluence.mobius.analytics

import com.atlassian.android.confluence.core.common.error.ConfluenceError

interface ExperienceFail : ExperienceTrackEffect {
    val error: ConfluenceError
}
