package com.atlassian.mobilekit.module.featureflags.network

/**
 * The flag service's answer: the flags' new version, the flags' values and the keys of the flags deleted since the
 * version the request sent.
 */
internal data class FeatureFlagServiceResponse(
    val versionData: String?,
    val featureFlagValues: List<FeatureFlagData>?,
    val deletedFlags: List<String>?,
)
