/*
 * Shared base for experience effects: the experience name and the non-null attributes given to the
 * tracker.
 */
package com.atlassian.android.confluence.mobius.analytics

import com.atlassian.android.confluence.core.experience.ExperienceName

interface ExperienceTrackEffect {
    val experienceName: ExperienceName
    val attributes: Map<String, Any>
}
