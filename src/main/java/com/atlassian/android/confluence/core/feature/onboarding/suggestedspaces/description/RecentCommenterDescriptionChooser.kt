/*
 * Picks a space description from a map of makers keyed by description class. It tries the
 * RecentCommenters maker first, then TotalCurrentPages, and falls back to NoDescription.
 */
package com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.description

import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.Description

/**
 * Choose between recent commenters and total pages, recent commenter takes priority
 */
class RecentCommenterDescriptionChooser(
    private val descriptionMakers: Map<Class<out Description>, (DescriptionInfo) -> Description?>
) : DescriptionChooser {

    override fun nextDescriptionFor(info: DescriptionInfo): Description {
        // A missing map key and a maker that returns null both fall through to the next choice.
        // For example, no recent commenters and 12 pages gives TotalCurrentPages(12).
        val description = descriptionMakers[Description.RecentCommenters::class.java]?.invoke(info)
            ?: descriptionMakers[Description.TotalCurrentPages::class.java]?.invoke(info)

        return description
            ?: Description.NoDescription
    }
}
