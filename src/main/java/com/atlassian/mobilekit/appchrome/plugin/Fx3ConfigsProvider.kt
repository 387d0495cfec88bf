/*
 * Builds a feature-flag client for an anonymous user described by eight device details. The
 * fetcher's key and environment come from Fx3Configuration, and the client's analytics contexts
 * come from a screen tracker created in the same build, so each client gets its own tracker.
 */
package com.atlassian.mobilekit.appchrome.plugin

import android.app.Application
import com.atlassian.mobilekit.appchrome.Provider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianContextTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianScreenTracking
import com.atlassian.mobilekit.module.featureflags.DeviceDetail
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import com.atlassian.mobilekit.module.featureflags.FeatureFlagUser

class Fx3ConfigsProvider(
    private val application: Application,
    private val fx3Configuration: Fx3Configuration,
    private val analytics: AtlassianAnalyticsTracking
) : Provider<FeatureFlagClient> {
    /**
     * This is a getter with no backing field, so every read builds a new user, tracker and client
     * rather than returning a cached one.
     */
    override val provided: FeatureFlagClient get() {
        val fx3User = FeatureFlagUser.createAnonymous(
            context = application,
            deviceDetailsAttributes = listOf(
                DeviceDetail.APP_ID,
                DeviceDetail.APP_VERSION,
                DeviceDetail.APP_VERSION_CODE,
                DeviceDetail.COUNTRY,
                DeviceDetail.DEVICE_INFO,
                DeviceDetail.DEVICE_TYPE,
                DeviceDetail.LANGUAGE,
                DeviceDetail.OS_VERSION
            )
        )

        // One tracker serves all three context methods below, so operational, track and UI
        // contexts all come from the same screen name.
        val localAnalyticsContextProvider: AtlassianScreenTracking = analytics.screenTracker("unknown")

        // The store scope is the API key with ";app" appended. For example, key "abc" gives
        // "abc;app", so different keys never share a scope.
        return FeatureFlagClient(
            context = application,
            user = fx3User,
            fetcherApiKey = fx3Configuration.apiKey,
            fetcherEnvironment = fx3Configuration.env,
            storeScope = "${fx3Configuration.apiKey};app",
            analyticsContextProvider = object : AnalyticsContextProvider {
                override fun operationalContext(): AtlassianContextTracking {
                    return localAnalyticsContextProvider.operational()
                }

                override fun trackContext(): AtlassianContextTracking {
                    return localAnalyticsContextProvider.track()
                }

                override fun uiContext(): AtlassianContextTracking {
                    return localAnalyticsContextProvider.ui()
                }

            }
        )
    }
}
