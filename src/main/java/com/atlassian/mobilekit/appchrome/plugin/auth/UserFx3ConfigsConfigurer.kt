/*
 * Starts a background fetch of user feature flags on the user coroutine scope, so the work ends
 * when that scope is cancelled. A failed fetch is recorded as a breadcrumb holding its cause
 * rather than thrown, and any other result is ignored.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

import com.atlassian.android.confluence.scopes.User
import com.atlassian.mobilekit.appchrome.Configurer
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Configurer of the user feature flags.
 *
 * @param configs user feature flag fx3 client
 */
class UserFx3ConfigsConfigurer(
    val configs: FeatureFlagClient,
    @User private val scope: CoroutineScope
) : Configurer {

    override fun configure() {
        // configure returns at once, and the fetch runs later inside the launched coroutine.
        scope.launch {
            when (val result = configs.performBackgroundFetch()) {
                is Result.Error -> Sawyer.safe.recordBreadcrumb(
                    "exception while fetching feature flags with user fx3",
                    mapOf("exception" to result.cause.toString())
                )
                else -> Unit
            }
        }
    }
}
