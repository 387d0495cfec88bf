package com.atlassian.mobilekit.module.featureflags

import android.content.Context

/**
 * User object for Feature flags Application
 *
 * @param identifier user identifier that should be used to compute rollout plan
 * @param additionalIdentifiers alternative identifiers of the user, of various type, which can be used to compute rollout plan
 * @param customAttributes any custom attribute that has been defined by the user.
 * @param deviceDetailsAttributes device details that can be used to enable feature flags for specific clients, apps and releases
 */
data class FeatureFlagUser(
    val identifier: FeatureFlagIdentifier,
    val additionalIdentifiers: Set<FeatureFlagIdentifier>? = null,
    val anonymous: Boolean = false,
    val customAttributes: Map<String, Any>? = null,
    val deviceDetailsAttributes: List<DeviceDetail>? = null
) {
    companion object {
        /**
         * Always marks the user anonymous and uses the shared feature flag store's sharedUUID,
         * wrapped as a ClientAnonymousId, as the identifier. The other arguments pass through
         * unchanged, with null when omitted.
         */
        fun createAnonymous(
            context: Context,
            additionalIdentifiers: Set<FeatureFlagIdentifier>? = null,
            customAttributes: Map<String, Any>? = null,
            deviceDetailsAttributes: List<DeviceDetail>? = null
        ): FeatureFlagUser = FeatureFlagUser(
            identifier = FeatureFlagIdentifier.ClientAnonymousId(
                Dependencies.getSharedFeatureFlagStore(context = context).sharedUUID
            ),
            additionalIdentifiers = additionalIdentifiers,
            anonymous = true,
            customAttributes = customAttributes,
            deviceDetailsAttributes = deviceDetailsAttributes
        )
    }
}
