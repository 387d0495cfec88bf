/*
 * Starts a background fetch of site feature flags on the site coroutine scope, so the work ends
 * when that scope is cancelled. A failed fetch is recorded as a breadcrumb holding its cause
 * rather than thrown, and any other result is ignored.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

import com.atlassian.android.confluence.scopes.SiteCoroutineScope
import com.atlassian.mobilekit.appchrome.Configurer
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Configurer of site feature flags.
 *
 * @param configs site feature flag fx3 client
 */
class SiteFx3ConfigsConfigurer(
    val configs: FeatureFlagClient,
    @SiteCoroutineScope private val scope: CoroutineScope
) : Configurer {

    override fun configure() {
        // configure returns at once, and the fetch runs later inside the launched coroutine.
        scope.launch {
            when (val result = configs.performBackgroundFetch()) {
                is Result.Error -> Sawyer.safe.recordBreadcrumb(
                    "exception while fetching feature flags with site fx3",
                    mapOf("exception" to result.cause.toString())
                )
                else -> Unit
            }
        }
    }
}
