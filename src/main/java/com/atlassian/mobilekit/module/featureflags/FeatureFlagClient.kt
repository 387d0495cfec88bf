package com.atlassian.mobilekit.module.featureflags

import com.atlassian.mobilekit.model.Result

interface FeatureFlagClient {

    /**
     * Callers supply defaultValue; leaving out cached means cached is true.
     */
    fun <T> getInitialFlagValue(key: FeatureFlagKey<T>, defaultValue: T, cached: Boolean = true): T

    suspend fun performBackgroundFetch(): Result<Unit>
}
