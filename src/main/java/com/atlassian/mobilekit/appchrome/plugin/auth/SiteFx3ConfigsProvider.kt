/*
 * Builds a feature flag client for the signed-in account on the current site. getProvided reads
 * the account and the site, then describes the user to the flag service by account id, tenant id,
 * matching attributes and a fixed list of device details. It passes that user, the app's API key
 * and environment, a per-user key string and an analytics context provider to the client factory.
 * All analytics contexts come from one screen tracker made per call.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

import android.app.Application
import com.atlassian.mobilekit.appchrome.Provider
import com.atlassian.mobilekit.appchrome.plugin.Fx3Configuration
import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianContextTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.atlassian.mobilekit.module.featureflags.DeviceDetail
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import com.atlassian.mobilekit.module.featureflags.FeatureFlagIdentifier
import com.atlassian.mobilekit.module.featureflags.FeatureFlagUser

/**
 * Provides site feature flags using fx3
 *
 * @param application application to build fx3 client
 * @param signedInAuthAccountProvider provider of signed in auth account
 * @param authSiteProvider provider of auth site
 * @param fx3Configuration feature flags configuration of the app
 */
class SiteFx3ConfigsProvider(
    private val application: Application,
    private val signedInAuthAccountProvider: SignedInAuthAccountProvider,
    private val authSiteProvider: AuthSiteProvider,
    private val fx3Configuration: Fx3Configuration,
    private val analytics: AtlassianUserTracking
) : Provider<FeatureFlagClient> {

    /**
     * Here "it" is the signed-in account, and each call reads both providers again.
     */
    override val provided: FeatureFlagClient get() = signedInAuthAccountProvider.get().let {
        val cloudId = authSiteProvider.get().cloudId
        // The account's remoteId, not the localId used to name the Configs stores, identifies the
        // user to the flag service.
        val externalId = it.remoteId
        val user = FeatureFlagUser(
            identifier = FeatureFlagIdentifier.AtlassianAccountId(externalId),
            additionalIdentifiers = setOf(FeatureFlagIdentifier.TenantId(authSiteProvider.get().cloudId)),
            customAttributes = mapOf(
                "cloudID" to cloudId,
                "ATLcloudid" to cloudId,
                "ATLaaid" to externalId
            ),
            deviceDetailsAttributes = listOf(
                DeviceDetail.APP_ID,
                DeviceDetail.APP_VERSION,
                DeviceDetail.APP_VERSION_CODE,
                DeviceDetail.COUNTRY,
                DeviceDetail.DEVICE_INFO, DeviceDetail.DEVICE_TYPE,
                DeviceDetail.LANGUAGE,
                DeviceDetail.OS_VERSION
            )
        )
        // Exactly one tracker is made per client, and the three context methods below all forward
        // to it.
        val tracking = analytics.screenTracker("unknown")

        // The string argument joins the API key, account id and tenant id. For example, key "k",
        // account "a1" and site "c9" give "k;atlassianAccountId=a1;tenantId=c9", so each account
        // and site pair gets its own value.
        FeatureFlagClient(
            application,
            user,
            fx3Configuration.apiKey,
            fx3Configuration.env,
            "${fx3Configuration.apiKey};atlassianAccountId=$externalId;tenantId=$cloudId",
            object :
                AnalyticsContextProvider {
                // Each context request goes to the shared tracker, and no context is held by the
                // provider object itself.
                override fun operationalContext(): AtlassianContextTracking = tracking.operational()
                override fun trackContext(): AtlassianContextTracking = tracking.track()
                override fun uiContext(): AtlassianContextTracking = tracking.ui()
            }
        )
    }
}
