/*
 * Handles the LoadSuggestedSpaces effect by fetching suggested spaces from the provider and
 * wrapping them in SuggestedSpacesAvailable. A throwable that reaches onException goes to the
 * error handler first. The failed event records whether the error was handled, and only unhandled
 * errors are logged as unexpected.
 */
package com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.effecthandler

import com.atlassian.android.confluence.core.common.arch.mobius.MobiusErrors
import com.atlassian.android.confluence.core.common.error.ErrorHandler
import com.atlassian.android.confluence.core.feature.onboarding.provider.suggestedspaces.SuggestedSpacesProvider
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesEffect.LoadSuggestedSpaces
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesEvent
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesEvent.FailedToLoadSuggestedSpaces
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesEvent.SuggestedSpacesAvailable
import com.atlassian.android.confluence.mobius.ErrorCatchingEffectHandler
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

private const val TAG = "LoadSuggestedSpacesEffectHandler"

class LoadSuggestedSpacesEffectHandler(
    private val suggestedSpacesProvider: SuggestedSpacesProvider,
    @MobiusErrors
    private val errorHandler: ErrorHandler
) : ErrorCatchingEffectHandler<LoadSuggestedSpaces, SuggestedSpacesEvent>() {

    override suspend fun onHandle(effect: LoadSuggestedSpaces): SuggestedSpacesEvent {
        // The provider's list is passed through as it is, with no filtering here.
        return SuggestedSpacesAvailable(suggestedSpacesProvider.getSuggestedSpaces())
    }

    override fun onException(t: Throwable, effect: LoadSuggestedSpaces): SuggestedSpacesEvent {
        // The handled flag decides both the logging below and what the failure event carries, so
        // the handler must be called before either of them.
        val handled = errorHandler.handle(t)
        if (!handled) {
            Sawyer.safe.wtf(TAG, t, "Unexpected error while loading suggested spaces")
        }
        return FailedToLoadSuggestedSpaces(handled)
    }
}
