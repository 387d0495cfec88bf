/*
 * Starts a feature flag background fetch on GlobalScope when configure is called and returns
 * without waiting; a Result.Error outcome is only recorded as a breadcrumb carrying its cause.
 */
package com.atlassian.mobilekit.appchrome.plugin

import com.atlassian.mobilekit.appchrome.Configurer
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class Fx3ConfigsConfigurer(val configs: FeatureFlagClient): Configurer {
    override fun configure() {
        GlobalScope.launch {
            val fetchFlagsResult = configs.performBackgroundFetch()
            // The error is logged, not rethrown, and nothing waits on this job.
            if (fetchFlagsResult is Result.Error) {
                Sawyer.safe.recordBreadcrumb(
                    "exception while fetching feature flags with global fx3",
                    mapOf("exception" to fetchFlagsResult.cause.toString()),
                )
            }
        }
    }
}
