package com.atlassian.mobilekit.appchrome.plugin.auth.localauth

import com.atlassian.mobilekit.appchrome.fallback.FallbackService
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.InternalLocalAuthComponent
import com.atlassian.mobilekit.appchrome.resolver.QueryResult
import com.atlassian.mobilekit.appchrome.resolver.ResolverContext
import com.atlassian.mobilekit.appchrome.resolver.ScopeResolverFinishException
import com.atlassian.mobilekit.infrastructure.common.RequestUtils
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthLauncher
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthPromptInfo
import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider
import com.atlassian.mobilekit.module.authentication.localauth.ext.LocalAuthAppEntryGate
import com.atlassian.mobilekit.module.authentication.localauth.ext.LocalAuthExtAppEntry
import kotlin.coroutines.CoroutineContext

/**
 * An implementation of [LocalAuthResolver], that resolves a local authentication component upon invoking an authenticated context to trigger re-authentication
 * of the user, if the service has decided it should.
 *
 *
 * We currently depend on [AppLockProvider] for all the authentication logic.
 */
class AuthLocalAuthResolver @JvmOverloads constructor(
    private val fallbackService: FallbackService,
    private val appLockProvider: AppLockProvider,
    private val localAuthPromptInfo: LocalAuthPromptInfo,
    private val localAuthEnabledProvider: LocalAuthEnabledProvider,
    private val localAuthAppEntryGateProvider: (LocalAuthExtAppEntry, AppLockProvider, CoroutineContext) -> LocalAuthAppEntryGate = defaultAppEntryGateProvider
) : LocalAuthResolver {

    override suspend fun query(context: CoroutineContext): QueryResult<InternalLocalAuthComponent> {
        // Check if local auth is enabled. This is checked in create() as well.
        if (!localAuthEnabledProvider.isLocalAuthEnabled(context)) {
            // When local auth is disabled the resolver is never triggered, so no prompt is shown.
            return QueryResult.Any
        }

        return if (appLockProvider.shouldLocalAuthNow()) {
            // Triggers local auth resolver.
            QueryResult.None
        } else {
            // No action from local auth resolver needed.
            QueryResult.Any
        }
    }

    override suspend fun create(context: ResolverContext<*, *>, value: String?) {
        // Check if local auth is enabled. This is checked in query() as well.
        if (!localAuthEnabledProvider.isLocalAuthEnabled(context.requestContext)) {
            return
        }

        // Suspends until the gate reports one of the three outcomes.
        val localAuthResult = appLockProvider.suspendingCheckLocalAuth(createAppLockGate = localAuthAppEntryGateProvider)
        when (localAuthResult) {
            LocalAuthResult.Proceed -> {
                // no-op
            }

            LocalAuthResult.Finish -> {
                // A null in-progress value counts as not in progress. Finish while auth is already
                // running lets the scope continue instead of failing it.
                val isInProgress = appLockProvider.localAuthApi.getInProgressStatus().value ?: false
                if (!isInProgress) {
                    throw ScopeResolverFinishException()
                }
            }

            LocalAuthResult.StartLocalAuth -> {
                startLocalAuth(context)
            }
        }
    }

    private suspend fun startLocalAuth(context: ResolverContext<*, *>) {
        // A fallback activity is needed because authenticate() launches through an activity.
        fallbackService.acquireFallbackActivity(context) { activityWrapper ->
            // start LocalAuth module
            if (activityWrapper.activityResultForCode(requestCode) == null) { // We check if the result has been cached already
                appLockProvider.localAuthApi.authenticate(LocalAuthLauncher(activityWrapper.activity), requestCode, localAuthPromptInfo)
            }
            // await LocalAuth module's completion
            val result = activityWrapper.waitForActivityResultForCode(requestCode)
            val resultCode = result.resultCode

            // Process the result and finish as needed
            val localAuthResult = appLockProvider.suspendingProcessLocalAuthResult(
                resultCode = resultCode,
                createAppLockGate = localAuthAppEntryGateProvider,
            )

            // Only Proceed lets the scope continue. A second StartLocalAuth here fails the scope
            // rather than prompting again.
            when (localAuthResult) {
                LocalAuthResult.Proceed -> {
                    // no-op
                }

                LocalAuthResult.Finish,
                LocalAuthResult.StartLocalAuth -> {
                    // Fail the scope.
                    throw ScopeResolverFinishException()
                }
            }
        }
    }

    companion object {
        /**
         * Set once per process and shared by every instance. It ties the authenticate() launch to
         * the cached and awaited result.
         */
        val requestCode = RequestUtils.nextId()
    }
}
