/*
 * Exposes a config's declared feature flags and a string map of flags.
 */
package com.atlassian.android.confluence.core.common.config

interface Config {

    val featureFlags: Set<FeatureFlag<*>>

    val allFlags: Map<String, String>
}
