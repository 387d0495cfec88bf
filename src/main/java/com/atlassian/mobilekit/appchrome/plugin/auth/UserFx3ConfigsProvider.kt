/*
 * Builds a feature flag client tied to the signed-in account whenever `provided` is read, since
 * the getter runs anew on each access. It reads the current account, creates one screen tracker,
 * and passes the account's remoteId, the Fx3Configuration key and environment, and an analytics
 * context adapter into the client constructor.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

import android.app.Application
import com.atlassian.mobilekit.appchrome.Provider
import com.atlassian.mobilekit.appchrome.plugin.Fx3Configuration
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianScreenTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.atlassian.mobilekit.module.featureflags.DeviceDetail.APP_ID
import com.atlassian.mobilekit.module.featureflags.DeviceDetail.APP_VERSION
import com.atlassian.mobilekit.module.featureflags.DeviceDetail.APP_VERSION_CODE
import com.atlassian.mobilekit.module.featureflags.DeviceDetail.COUNTRY
import com.atlassian.mobilekit.module.featureflags.DeviceDetail.DEVICE_INFO
import com.atlassian.mobilekit.module.featureflags.DeviceDetail.DEVICE_TYPE
import com.atlassian.mobilekit.module.featureflags.DeviceDetail.LANGUAGE
import com.atlassian.mobilekit.module.featureflags.DeviceDetail.OS_VERSION
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import com.atlassian.mobilekit.module.featureflags.FeatureFlagIdentifier
import com.atlassian.mobilekit.module.featureflags.FeatureFlagUser

/**
 * Configures the [FeatureFlagClient] to the signed-in user
 */
class UserFx3ConfigsProvider(
    private val application: Application,
    private val signedInAuthAccountProvider: SignedInAuthAccountProvider,
    private val fx3Configuration: Fx3Configuration,
    private val analytics: AtlassianUserTracking
) : Provider<FeatureFlagClient> {

    override val provided: FeatureFlagClient get() {
        // The account is fetched on every access, so its remoteId is used three times below: as
        // the user identifier, as the ATLaaid custom attribute, and inside the combined key
        // string.
        val authAccount = signedInAuthAccountProvider.get()
        // One tracker is made per client, with the screen name "unknown", and the anonymous
        // context provider below captures it.
        val tracker: AtlassianScreenTracking = analytics.screenTracker("unknown")
        // The fifth argument joins the API key and account id; for key "k" and remoteId "42" it
        // becomes "k;atlassianAccountId=42".
        return FeatureFlagClient(
            application,
            FeatureFlagUser(
                FeatureFlagIdentifier.AtlassianAccountId(authAccount.remoteId),
                customAttributes = mapOf(
                    "ATLaaid" to authAccount.remoteId
                ),
                deviceDetailsAttributes = listOf(
                    APP_ID,
                    APP_VERSION,
                    APP_VERSION_CODE,
                    COUNTRY,
                    DEVICE_INFO,
                    DEVICE_TYPE,
                    LANGUAGE,
                    OS_VERSION
                )
            ),
            fx3Configuration.apiKey,
            fx3Configuration.env,
            "${fx3Configuration.apiKey};atlassianAccountId=${authAccount.remoteId}",
            object : AnalyticsContextProvider {
                // Each context method forwards to the captured tracker when it is called, so no
                // context is computed while the client is built.
                override fun operationalContext() = tracker.operational()
                override fun trackContext() = tracker.track()
                override fun uiContext() = tracker.ui()
            }
        )
    }
}
