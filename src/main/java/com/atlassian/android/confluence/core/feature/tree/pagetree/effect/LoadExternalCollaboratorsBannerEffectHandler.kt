/*
 * Decides whether the external collaborators banner should appear in the page tree. The handler
 * asks the banner coordinator with the effect's space key and its flag for whether the space
 * contains external collaborators. It emits ExternalCollaboratorsBannerLoaded only when the
 * coordinator agrees. Both a refusal and an error emit no event, so the banner stays hidden.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.effect

import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.MultilevelPageTreeEffect.LoadExternalCollaboratorsBanner
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeEvent
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeEvent.ExternalCollaboratorsBannerLoaded
import com.atlassian.android.confluence.core.feature.tree.space.externalcollaborators.ExternalCollaboratorsBannerCoordinator
import com.atlassian.android.confluence.mobius.ErrorCatchingEffectHandler
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

private const val TAG = "LoadExternalCollaboratorsBannerEffectHandler"

class LoadExternalCollaboratorsBannerEffectHandler(
    private val externalCollaboratorsBannerCoordinator: ExternalCollaboratorsBannerCoordinator
) : ErrorCatchingEffectHandler<LoadExternalCollaboratorsBanner, MultilevelPageTreeEvent>() {

    override suspend fun onHandle(effect: LoadExternalCollaboratorsBanner): MultilevelPageTreeEvent? {
        // Returning null here means no event is dispatched at all, not an event with empty
        // content.
        return if (externalCollaboratorsBannerCoordinator.checkIfBannerCanBeShown(effect.spaceKey, effect.spaceContainsExternalCollaborators)) {
            ExternalCollaboratorsBannerLoaded
        } else {
            null
        }
    }

    override fun onException(t: Throwable, effect: LoadExternalCollaboratorsBanner): MultilevelPageTreeEvent? {
        // Failures are logged at wtf level under TAG and are not shown to the user.
        Sawyer.unsafe.wtf(TAG, t, "An unexpected error occurred when trying to load the external collaborators banner in Page Tree")
        return null
    }
}
