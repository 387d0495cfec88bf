/*
 * Keeps feature flags in two preference stores: each flag's value goes in the SharedPreferences
 * file called `name`, and its evaluation reason, the version data and the user hash go in a
 * separate gson-mapped store called "$name-metadata". `putFeatureFlag` writes to both stores, and
 * `getFeatureFlag` returns a flag only when both entries are present. Int flags are saved as
 * Double and converted back when read. Every public method is `@Synchronized` on this instance, so
 * `withLock` shares one monitor with all of them.
 */
package com.atlassian.mobilekit.module.featureflags.store

import android.content.Context
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import com.atlassian.mobilekit.module.datakit.preferencestore.PreferenceStoreMapperIml
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore
import com.atlassian.mobilekit.module.featureflags.Dependencies
import com.atlassian.mobilekit.module.featureflags.FeatureFlag
import com.atlassian.mobilekit.module.featureflags.extensions.createEvaluationReason
import kotlin.reflect.KClass

internal class FeatureFlagStoreImpl(
    context: Context,
    asynchronousWrite: Boolean,
    val name: String
) : FeatureFlagStore {

    /**
     * Opened lazily on first use. `getAllFeatureFlagKeys` and `containsFeatureFlag` read this file
     * directly, so they see value keys only, never metadata keys.
     */
    private val flagStorePreferences by lazy {
        context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }
    private val flagStore: PreferenceStore by lazy {
        SharedPreferenceStore(name, flagStorePreferences, asynchronousWrite)
    }

    private val metadataStore: PreferenceStore by lazy {
        SharedPreferenceStore(
            context,
            "$name-metadata",
            asynchronousWrite,
            mapper = PreferenceStoreMapperIml(Dependencies.gson)
        )
    }

    private val versionDataKey = Key("VERSION_DATA_KEY", String::class)

    private val userKey = Key("USER_HASH_KEY", String::class)

    @Synchronized
    override fun removeFeatureFlag(key: String) {
        // The key type is Any because removal needs only the name. The reason is removed as well,
        // so neither store keeps an entry for this key.
        flagStore.remove(Key(key, Any::class))
        metadataStore.remove(Key.createEvaluationReason(key))
    }

    @Synchronized
    override fun getAllFeatureFlagKeys(): List<String> {
        val flagKeys = mutableListOf<String>()
        // Only the value file is listed, so keys such as VERSION_DATA_KEY and USER_HASH_KEY never
        // show up here.
        flagStorePreferences.all.forEach {
            flagKeys.add(it.key)
        }
        return flagKeys
    }

    @Synchronized
    override fun putVersionData(data: String) {
        metadataStore.put(versionDataKey, data)
    }

    @Synchronized
    override fun getVersionData(): String? {
        return metadataStore.get(versionDataKey)
    }

    @Synchronized
    override fun removeVersionData() {
        metadataStore.remove(versionDataKey)
    }

    @Synchronized
    override fun <T : Any> getFeatureFlag(key: String, type: KClass<T>): FeatureFlag<T>? {
        @Suppress("UNCHECKED_CAST")
        val value: T? = if (type == Int::class) {
            flagStore.get(Key(key, Double::class)).let {
                it?.toInt() as T?
            }
        } else {
            flagStore.get(Key(key, type))
        }
        val evaluationReason = metadataStore.get(Key.createEvaluationReason(key))
        // A flag missing either its value or its reason counts as absent.
        return if (value == null || evaluationReason == null) {
            null
        } else {
            FeatureFlag(value, evaluationReason)
        }
    }

    @Synchronized
    override fun <T : Any> putFeatureFlag(key: String, type: KClass<T>, featureFlag: FeatureFlag<T>) {
        if (type == Int::class) {
            // For example, 7 is written as 7.0, the form that `getFeatureFlag` reads back for Int.
            flagStore.put(Key(key, Double::class), (featureFlag.value as Int).toDouble())
        } else {
            flagStore.put(Key(key, type), featureFlag.value)
        }
        metadataStore.put(Key.createEvaluationReason(key), featureFlag.evaluationReason)
    }

    @Synchronized
    override fun putFeatureFlagUserHash(hash: String) {
        metadataStore.put(userKey, hash)
    }

    @Synchronized
    override fun getFeatureFlagUserHash(): String? {
        return metadataStore.get(userKey)
    }

    @Synchronized
    override fun containsFeatureFlag(key: String): Boolean {
        // This checks the value file only, so it can return true while `getFeatureFlag` returns
        // null because the reason is missing.
        return flagStorePreferences.contains(key)
    }

    /**
     * Uses the same instance monitor as every other method here, so no other thread can call into
     * this store while `block` runs. The monitor is re-entrant, so `block` may call this store's
     * methods itself.
     */
    @Synchronized
    override fun withLock(block: () -> Unit) {
        block()
    }
}
