/*
 * Wraps a raw string id in one of three closed variants, so callers can tell the kinds apart by
 * type.
 */
package com.atlassian.mobilekit.module.featureflags

sealed class FeatureFlagIdentifier(open val value: String) {
    /**
     * As data classes, two ids are equal only when both kind and string match.
     */
    data class ClientAnonymousId(override val value: String) : FeatureFlagIdentifier(value)
    data class TenantId(override val value: String) : FeatureFlagIdentifier(value)
    data class AtlassianAccountId(override val value: String) : FeatureFlagIdentifier(value)
}
