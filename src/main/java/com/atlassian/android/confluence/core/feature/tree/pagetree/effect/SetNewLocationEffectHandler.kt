/*
 * Applies a chosen page tree location by loading the space for the effect's space key and passing
 * the node and that space's tree space to the configured location selection handler. The handler's
 * result then becomes an event. An error the handler reports as a result becomes an
 * error-moving-page event with a processed message. An exception thrown while handling is logged
 * and becomes a generic unknown-error event.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.effect

import com.atlassian.android.confluence.core.common.arch.mobius.MobiusErrors
import com.atlassian.android.confluence.core.common.error.ErrorHandler
import com.atlassian.android.confluence.core.feature.tree.di.LocationSelectionHandler
import com.atlassian.android.confluence.core.feature.tree.di.TreeConfiguration
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.MultilevelPageTreeEffect.SetNewLocation
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeEvent
import com.atlassian.android.confluence.core.feature.tree.space.SpaceLoader
import com.atlassian.android.confluence.core.feature.treeviewer.R
import com.atlassian.android.confluence.mobius.ErrorCatchingEffectHandler
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

private const val TAG = "SetNewLocationEffectHandler"

class SetNewLocationEffectHandler(
    private val treeConfiguration: TreeConfiguration,
    private val spaceLoader: SpaceLoader,
    @MobiusErrors private val errorHandler: ErrorHandler
) : ErrorCatchingEffectHandler<SetNewLocation, MultilevelPageTreeEvent>() {

    override suspend fun onHandle(effect: SetNewLocation): MultilevelPageTreeEvent {
        val space = spaceLoader.getSpace(effect.spaceKey)

        // The tree configuration must hold a location selection handler, because the non-null
        // assertion throws when it is null.
        return when (val result = treeConfiguration.locationSelectionHandler!!.onLocationSelected(effect.node, space.treeSpace)) {
            is LocationSelectionHandler.LocationSelectionResult.Success ->
                MultilevelPageTreeEvent.LocationChanged(effect.node)
            is LocationSelectionHandler.LocationSelectionResult.InvalidLocation ->
                MultilevelPageTreeEvent.InvalidLocation(effect.node, R.string.invalid_location_error)
            is LocationSelectionHandler.LocationSelectionResult.Error ->
                handleError(effect, result)
        }
    }

    private fun handleError(effect: SetNewLocation, error: LocationSelectionHandler.LocationSelectionResult.Error): MultilevelPageTreeEvent {
        // The error handler turns the throwable into the message the event carries, using this
        // class's TAG.
        val errorMessage = errorHandler.processError(error.throwable, TAG)
        return MultilevelPageTreeEvent.ErrorMovingPage(effect.node, errorMessage, error.throwable)
    }

    override fun onException(t: Throwable, effect: SetNewLocation): MultilevelPageTreeEvent {
        // Unlike handleError, this path does not go through the error handler. It logs at wtf
        // level and uses the general error heading string.
        Sawyer.safe.wtf(TAG, t, "unexpected exception while changing location")
        return MultilevelPageTreeEvent.UnknownErrorDuringLocationChange(effect.node, t, R.string.general_error_heading)
    }
}
