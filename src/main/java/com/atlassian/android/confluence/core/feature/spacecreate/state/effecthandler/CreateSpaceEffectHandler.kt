/*
 * Handles the CreateSpace effect. The request is trimmed and checked locally, and the provider is
 * called on the IO dispatcher only if that check passes. A successful create is written to the
 * local store and then to the legacy page-tree cache before SpaceCreated is returned. A duplicate
 * space becomes a validation error. Unknown errors and exceptions passed to onException both go
 * through the error handler and become a globally handled error event.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.state.effecthandler

import androidx.annotation.VisibleForTesting
import com.atlassian.android.confluence.core.common.arch.mobius.MobiusErrors
import com.atlassian.android.confluence.core.common.error.ErrorHandler
import com.atlassian.android.confluence.core.feature.pagetree.data.database.LegacySpaceCacheUpdater
import com.atlassian.android.confluence.core.feature.spacecreate.R
import com.atlassian.android.confluence.core.feature.spacecreate.network.SpaceCreateRequest
import com.atlassian.android.confluence.core.feature.spacecreate.provider.SpaceCreateProvider
import com.atlassian.android.confluence.core.feature.spacecreate.provider.SpaceCreateResult
import com.atlassian.android.confluence.core.feature.spacecreate.provider.SpaceLocalUpdater
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateEffect
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateEvent
import com.atlassian.android.confluence.mobius.ErrorCatchingEffectHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateSpaceEffectHandler(
    private val createProvider: SpaceCreateProvider,
    @property:VisibleForTesting private val localValidator: SpaceRequestValidator,
    @property:VisibleForTesting private val updater: SpaceLocalUpdater,
    @MobiusErrors private val errorHandler: ErrorHandler,
    private val legacyCacheUpdater: LegacySpaceCacheUpdater
) : ErrorCatchingEffectHandler<SpaceCreateEffect.CreateSpace, SpaceCreateEvent>() {

    /**
     * Dispatcher used only for the provider call; it is a mutable var so it can be swapped.
     */
    @VisibleForTesting
    internal var ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    public override suspend fun onHandle(effect: SpaceCreateEffect.CreateSpace): SpaceCreateEvent {
        // Validation sees the trimmed request, so a name of only spaces reaches the validator as
        // empty; a non-null Errors result short-circuits the elvis and no network call is made.
        val request = effect.spaceCreateRequest.trim()
        return validate(request) ?: performCreate(request)
    }

    private fun validate(request: SpaceCreateRequest): SpaceCreateEvent.Errors? =
        localValidator.validate(request)

    @VisibleForTesting
    suspend fun performCreate(request: SpaceCreateRequest) =
        when (val result = withContext(ioDispatcher) { createProvider.create(request) }) {
            is SpaceCreateResult.Success -> {
                // toTreeSpace dereferences the space id and homepage with !!, so a created space
                // lacking either throws here after the local store was already updated.
                updater.updateFrom(result.space)
                legacyCacheUpdater.addSpaceEntitiesInOldCache(listOf(result.space.toTreeSpace()))
                SpaceCreateEvent.SpaceCreated
            }
            // A duplicate is reported as a validation error carrying the duplicate-space string
            // resource rather than going to the global error handler.
            SpaceCreateResult.SpaceAlreadyExists -> SpaceCreateEvent.Errors.Validation(
                R.string.error_duplicate_space
            )
            is SpaceCreateResult.UnknownError -> {
                handleError(result.throwable)
            }
        }

    /**
     * Exceptions handed to this callback get the same treatment as an UnknownError result from the
     * provider.
     */
    override fun onException(t: Throwable, effect: SpaceCreateEffect.CreateSpace): SpaceCreateEvent =
        handleError(t)

    /**
     * The throwable is processed with the shared TAG, and whatever the handler returns is wrapped
     * in HandledGlobally.
     */
    private fun handleError(t: Throwable) =
        SpaceCreateEvent.Errors.HandledGlobally(errorHandler.processError(t, TAG))
}
