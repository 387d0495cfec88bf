package com.atlassian.android.confluence.core.common.config

import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import com.atlassian.mobilekit.module.featureflags.FeatureFlagKey
import javax.inject.Provider
import kotlin.reflect.KProperty

/**
 * Represents a feature flag of type [T].
 */
class FeatureFlag<T : Any>(
    val config: Config,
    val flagKey: FeatureFlagKey<T>,
    val default: T,
    property: KProperty<T>,
    val fx3Client: FeatureFlagClient,
    val flagType: Class<T>,
    /**
     * The provided instance will be lazily instantiated.
     */
    configUserOverrides: Provider<ConfigUserOverrides>
) {

    val property: KProperty<T?> = property

    val identifier = flagKey.identifier

    /**
     * Lazy, so the provider's get() runs at most once, on the first override lookup rather than
     * when the flag is built.
     */
    val configUserOverrides: ConfigUserOverrides by lazy {
        configUserOverrides.get()
    }

    /**
     * Obtains the value override provided by the user, if found. Will be `null` otherwise.
     */
    private val userOverride: T?
        get() {
            // Read from the store on every access, so adding or removing an override takes effect
            // without rebuilding the flag; a stored override always wins over the remote value.
            return configUserOverrides.overrideForKey(identifier, flagType)
        }

    /**
     * Gets the flag value adjusting for [userOverride].
     */
    val initialValue: T?
        get() = userOverride ?: fx3Client.getInitialFlagValue(flagKey, default)

    /**
     * Obtains the original value without [userOverride].
     */
    val originalState: T?
        get() = fx3Client.getCurrentFlagValue(flagKey, default, false)

    /**
     * Obtains the latest flag value, adjusting for [userOverride].
     */
    suspend fun getLatestValue(): T? = userOverride ?: fx3Client.getLatestFlagValue(flagKey, default)
}
