/*
 * Names the page-analytics experience that the events logger starts, succeeds, fails or aborts.
 */
package com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.analytics

import com.atlassian.android.confluence.core.experience.ExperienceName

object PageAnalyticsExperience : ExperienceName {
    override val name: String = "page-analytics"
}
