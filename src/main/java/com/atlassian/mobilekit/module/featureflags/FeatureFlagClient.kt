/*
 * Declares the client contract where every read takes a typed key plus a default value: initial
 * and current reads are blocking, while the latest read and background fetch suspend.
 */
package com.atlassian.mobilekit.module.featureflags

import com.atlassian.mobilekit.model.Result

interface FeatureFlagClient {

    val identifier: String

    fun <T : Any> getInitialFlagValue(key: FeatureFlagKey<T>, defaultValue: T, cached: Boolean = true): T

    fun <T : Any> getCurrentFlagValue(key: FeatureFlagKey<T>, defaultValue: T, sendExposureEvent: Boolean = true): T

    suspend fun <T : Any> getLatestFlagValue(key: FeatureFlagKey<T>, defaultValue: T, sendExposureEvent: Boolean = true): T

    suspend fun performBackgroundFetch(): Result<Unit>
}
