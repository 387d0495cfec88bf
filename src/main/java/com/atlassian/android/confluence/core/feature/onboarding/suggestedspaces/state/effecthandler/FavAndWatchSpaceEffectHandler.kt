/*
 * Handles the FavAndWatchSpace effect by asking the provider to update a space's favourite and
 * watch state in one call, and turns the outcome into a SuggestedSpacesEvent. If either part of
 * the result carries an error, the handler throws a FavAndWatchSpaceOperationFailedException,
 * which onException unpacks into a failed event whose flags show which part succeeded. Any other
 * throwable is logged and yields a failed event holding the space unchanged.
 */
package com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.effecthandler

import com.atlassian.android.confluence.core.common.arch.mobius.MobiusErrors
import com.atlassian.android.confluence.core.common.error.ErrorHandler
import com.atlassian.android.confluence.core.feature.onboarding.provider.FavAndWatchSpaceProvider
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesEffect.FavAndWatchSpace
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesEvent
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesEvent.FavAndWatchSpaceOperationFailed
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesEvent.FavAndWatchSpaceOperationSucceeded
import com.atlassian.android.confluence.mobius.ErrorCatchingEffectHandler
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

private const val TAG = "FavAndWatchSpaceEffectHandler"

class FavAndWatchSpaceEffectHandler(
    private val favAndWatchProvider: FavAndWatchSpaceProvider,
    @MobiusErrors
    private val errorHandler: ErrorHandler
) : ErrorCatchingEffectHandler<FavAndWatchSpace, SuggestedSpacesEvent>() {

    override suspend fun onHandle(effect: FavAndWatchSpace): SuggestedSpacesEvent {
        val space = effect.space
        // The provider gets the negation of the space's current fav and watching flags, and
        // returns one result for each part.
        val (favResult, watchingResult) = favAndWatchProvider.favAndWatchSpace(space.spaceKey, !space.fav, !space.watching)

        if (favResult.error != null || watchingResult.error != null) {
            throw FavAndWatchSpaceOperationFailedException(favResult.error, watchingResult.error)
        } else {
            // Neither part reported an error, so the space is passed on with both flags set to
            // true.
            return FavAndWatchSpaceOperationSucceeded(space.copy(fav = true, watching = true))
        }
    }

    override fun onException(t: Throwable, effect: FavAndWatchSpace): SuggestedSpacesEvent {
        return when (t) {
            is FavAndWatchSpaceOperationFailedException -> {
                // Only one error goes to the error handler, and it is the favourite error when
                // both parts failed.
                val error = t.favError ?: t.watchError
                val handled = if (error != null) errorHandler.handle(error) else false
                // Each flag is true exactly when its own part had no error; for example, a watch
                // failure alone gives fav = true and watching = false.
                FavAndWatchSpaceOperationFailed(effect.space.copy(
                    fav = t.favError == null,
                    watching = t.watchError == null
                ), handled)
            }

            else -> {
                Sawyer.safe.wtf(TAG, t, "Unknown error while executing FavAndWatchSpace operation")
                FavAndWatchSpaceOperationFailed(effect.space, false)
            }
        }
    }

}
