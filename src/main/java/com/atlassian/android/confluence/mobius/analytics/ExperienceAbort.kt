/*
 * Experience effect that ExperienceEffectHandler reports as aborted, with a reason.
 */
package com.atlassian.android.confluence.mobius.analytics

interface ExperienceAbort : ExperienceTrackEffect {
    val reason: String
}
