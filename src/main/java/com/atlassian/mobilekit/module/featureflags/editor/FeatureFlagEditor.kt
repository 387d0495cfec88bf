package com.atlassian.mobilekit.module.featureflags.editor

import com.atlassian.mobilekit.module.featureflags.FeatureFlag
import com.atlassian.mobilekit.module.featureflags.FeatureFlagKey

/**
 * Interface responsible for exposing an API for overriding a feature flag
 */
interface FeatureFlagEditor {
    suspend fun getAllFlags(): List<FeatureFlagData<*>>

    /**
     * Null when the main store has no flag, even if an override exists.
     */
    suspend fun <T : Any> getFlag(key: FeatureFlagKey<T>): FeatureFlagData<T>?

    fun <T : Any> putFlag(key: FeatureFlagKey<T>, featureFlag: FeatureFlag<T>)

    /**
     * Removes only the override and leaves the stored flag untouched.
     */
    fun <T : Any> restoreFlag(key: FeatureFlagKey<T>)
}
