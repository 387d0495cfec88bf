/*
 * Exposes app-wide switches read through the BaseConfig delegate helpers over the feature flag
 * client. kebabFlag and kebabStringFlag take only a default, while customFlag also names its key.
 * No Configs-service values are registered here.
 */
package com.atlassian.android.confluence.core.common.config

import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import javax.inject.Provider

class RemoteGlobalConfig(
    fx3ConfigsClient: FeatureFlagClient,
    configUserOverrides: Provider<ConfigUserOverrides>
) : BaseConfig(fx3ConfigsClient, configUserOverrides),
    GlobalConfig {

    /**
     * Always empty, so this config reports no flags in any flag listing.
     */
    override val allFlags: Map<String, String> = emptyMap()

    override val mdmEnforceLoginAccount: Boolean by kebabFlag(false)

    override val savedPagesScreenMigration: Boolean by kebabFlag(false)

    override val suggestedSpaceDescriptionFlavor: String by kebabStringFlag("noFlavor")

    override val useMyActivitiesApiForRecentlyViewed: Boolean by customFlag(
        "recents-my-activities-graphql-api-migration",
        false
    )
}
