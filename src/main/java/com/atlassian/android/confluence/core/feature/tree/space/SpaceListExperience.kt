/*
 * Closed set of loading experiences for space lists, each object fixing the name it reports
 * through ExperienceName; the main and standalone recent and starred lists have separate names.
 */
package com.atlassian.android.confluence.core.feature.tree.space

import com.atlassian.android.confluence.core.experience.ExperienceName

sealed class SpaceListExperience(override val name: String) : ExperienceName {
    object MainRecent : SpaceListExperience("spaces-main-recent-loading")
    object MainStarred : SpaceListExperience("spaces-main-starred-loading")
    object Recent : SpaceListExperience("spaces-recent-loading")
    object Starred : SpaceListExperience("spaces-starred-loading")
    object All : SpaceListExperience("spaces-all-loading")
}
