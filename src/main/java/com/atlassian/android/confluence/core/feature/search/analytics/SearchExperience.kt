/*
 * Experience name reported as "search-experience" wherever search experiences are tracked.
 */
package com.atlassian.android.confluence.core.feature.search.analytics

import com.atlassian.android.confluence.core.experience.ExperienceName

internal object SearchExperience : ExperienceName {
    override val name: String = "search-experience"
}
