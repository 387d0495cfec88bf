/*
 * Picks one of three suggested-space providers from a config string and delegates the fetch to it.
 * The string is read again on every call, so a config change takes effect on the next fetch. The
 * string is parsed as an enum constant name, and any value that matches no constant uses the
 * no-flavor provider.
 */
package com.atlassian.android.confluence.core.feature.onboarding.provider.suggestedspaces

import com.atlassian.android.confluence.core.common.config.GlobalConfig
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpace

class DefaultSuggestedSpacesProvider(
    private val configs: GlobalConfig,
    private val noFlavorProvider: NoFlavorSuggestedSpacesProvider,
    private val singleFlavorSuggestedSpaceProvider: SingleFlavorSuggestedSpacesProvider,
    private val suggestedSpacesMixedFlavorsProvider: SuggestedSpacesMixedFlavorsProvider
) : SuggestedSpacesProvider {

    override suspend fun getSuggestedSpaces(): Set<SuggestedSpace> {
        val descriptionFlavor = configs.suggestedSpaceDescriptionFlavor

        // Unknown flavor names fall back to no flavor
        val descriptionFlavorEnum = try {
            // valueOf needs the exact, case-sensitive constant name, so "SingleFlavor" does not
            // match singleFlavor and ends in the catch.
            SuggestedSpaceDescriptionFlavor.valueOf(descriptionFlavor)
        } catch (e: IllegalArgumentException) {
            SuggestedSpaceDescriptionFlavor.noFlavor
        }

        // The when covers every constant and has no else, so adding a constant forces a new branch
        // here.
        return when (descriptionFlavorEnum) {
            SuggestedSpaceDescriptionFlavor.noFlavor -> noFlavorProvider.getSuggestedSpaces()
            SuggestedSpaceDescriptionFlavor.singleFlavor -> singleFlavorSuggestedSpaceProvider.getSuggestedSpaces()
            SuggestedSpaceDescriptionFlavor.mixedFlavors -> suggestedSpacesMixedFlavorsProvider.getSuggestedSpaces()
        }
    }
}
