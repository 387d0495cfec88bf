package com.atlassian.mobilekit.module.featureflags

/**
 * What one fetch brought: the flags' version, the flags with their values, and the keys of the flags that were
 * deleted since the version the client sent.
 */
internal class FetcherResponse {

    var version: String? = null
        private set

    private val flags = LinkedHashMap<FeatureFlagKey<Any>, FeatureFlag<Any>>()
    private val deleted = LinkedHashSet<String>()

    val featureFlags: Map<FeatureFlagKey<Any>, FeatureFlag<Any>>
        get() = flags

    val deletedFlags: Set<String>
        get() = deleted

    fun putVersion(version: String?) {
        this.version = version
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> putFlag(key: FeatureFlagKey<T>, flag: FeatureFlag<T>) {
        flags[key as FeatureFlagKey<Any>] = flag
    }

    fun putDeletedFlag(key: String) {
        deleted.add(key)
    }
}
