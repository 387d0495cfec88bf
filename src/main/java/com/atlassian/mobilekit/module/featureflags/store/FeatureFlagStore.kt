package com.atlassian.mobilekit.module.featureflags.store

import com.atlassian.mobilekit.module.featureflags.FeatureFlag
import kotlin.reflect.KClass

/**
 * Keeps the fetched (or locally overridden) flags of one client, the flags' version and the hash of the user they
 * were fetched for.
 */
internal interface FeatureFlagStore : VersionDataStore, Lock {
    fun removeFeatureFlag(key: String)

    fun getAllFeatureFlagKeys(): List<String>

    fun <T : Any> getFeatureFlag(identifier: String, klass: KClass<T>): FeatureFlag<T>?

    fun <T : Any> putFeatureFlag(key: String, type: KClass<T>, featureFlag: FeatureFlag<T>)

    fun putFeatureFlagUserHash(hash: String)

    fun getFeatureFlagUserHash(): String?

    fun containsFeatureFlag(key: String): Boolean
}
