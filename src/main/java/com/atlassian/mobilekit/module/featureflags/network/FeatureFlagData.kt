/*
 * Holds one flag entry from the server: its key, reason text, raw value and optional rule id.
 */
package com.atlassian.mobilekit.module.featureflags.network

data class FeatureFlagData(
    val key: String,
    val reason: String,
    val value: Any?,
    val ruleId: String?,
)
