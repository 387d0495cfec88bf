package com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.description

import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.Description

/**
 * Returns the Description to show for one space, chosen from the counts and names in its
 * DescriptionInfo.
 */
interface DescriptionChooser {
    fun nextDescriptionFor(info: DescriptionInfo): Description
}
