/*
 * Lists the three description flavors: none, single and mixed.
 */
package com.atlassian.android.confluence.core.feature.onboarding.provider.suggestedspaces

internal enum class SuggestedSpaceDescriptionFlavor {
    noFlavor,

    singleFlavor,

    mixedFlavors;
}
