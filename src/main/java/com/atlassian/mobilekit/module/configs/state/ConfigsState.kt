/*
 * Holds, for one named configs file, the registered configs, the server values, the user overrides
 * and the slicing values, and turns them into one resolved value per key. On creation it loads the
 * saved maps from shared preferences. When a key is registered, its value is resolved from
 * whatever was last loaded or fetched. When fetched remote values are activated, every registered
 * key is resolved again and the maps are saved. Resolved values are deferred coroutines that
 * readers block on. The maps are guarded by a reentrant lock.
 */
package com.atlassian.mobilekit.module.configs.state

import android.content.Context
import com.atlassian.mobilekit.module.configs.ConfigsValue
import com.atlassian.mobilekit.module.configs.remote.ConfigsRemote
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

internal class ConfigsState(context: Context, name: String) : State {

    companion object {
        private val SERVER_VALUES_KEY = Key<String>("server_values", String::class)
        val USER_OVERRIDES_KEY = Key<String>("user_overides", String::class)
        val CONFIG_TYPES_KEY = Key<String>("config_types", String::class)
        private val SLICING_VALUES_KEY = Key<String>("slicing_values", String::class)
    }

    private val lock = ReentrantLock()
    private val gson = Gson()
    private val configKeys: MutableSet<String> = hashSetOf()
    /**
     * Registered configs by key; `configKeys` holds the same keys and is used to reject duplicates
     * and to choose which keys get resolved.
     */
    private val configs = HashMap<String, ConfigsValue<*>>()
    private var userOverrides: MutableMap<String, Any> = mutableMapOf()
    private var serverValues: MutableMap<String, Any> = mutableMapOf()
    private var configTypes: HashMap<String, String> = HashMap()
    private val stateStore = SharedPreferenceStore(context, "configs_storage${name}")
    private val globalStore = ConfigStore.getInstance(context)

    /**
     * Volatile because `activateFetched` replaces the whole map rather than editing it.
     */
    @Volatile private var finalValues: HashMap<String, Deferred<Any?>> = HashMap()
    /**
     * This must be initialised after `stateStore` and `globalStore`, which are declared above it,
     * because it reads both.
     */
    override val isFirstLaunch: Boolean = isFirstLaunchAndUpdate()

    private var slicingValues: Map<String, Any> = emptyMap()

    init {
        loadState(stateStore)
    }

    override fun <T> registerConfig(key: String, value: ConfigsValue<out T>) {
        lock.withLock {
            // A second registration of the same key throws IllegalArgumentException, even after
            // `clear`, which leaves `configs` and `configKeys` untouched.
            require(!configKeys.contains(key)) { "Config already registered for the key $key" }

            configKeys.add(key)
            configs[key] = value

            checkConfigTypeAndUpdateState(key, value)

            // Resolve flag into final values using the last fetched values if exists already
            if (!finalValues.containsKey(key)) {
                resolveFlagIntoFinalValues(key)
            }
        }
    }

    /**
     * If the stored type string for the key differs from the new config's type, the saved server
     * value and override for that key are dropped and saved before the new type is recorded. A key
     * with no stored type is only recorded. A matching type changes nothing.
     */
    private fun <T> checkConfigTypeAndUpdateState(key: String, value: ConfigsValue<out T>) {
        if (configTypes.containsKey(key)) {
            if (value.type != configTypes[key]) {
                // The type of this variable was changed. Let's remove the values for it
                serverValues.remove(key)
                userOverrides.remove(key)

                persistState(serverValues, userOverrides, slicingValues)

                updateConfigTypesAndPersist(key, value)
            }
        } else {
            updateConfigTypesAndPersist(key, value)
        }
    }

    private fun <T> updateConfigTypesAndPersist(key: String, value: ConfigsValue<out T>) {
        configTypes[key] = value.type
        persistConfigTypes()
    }

    private fun resolveFlagIntoFinalValues(key: String) {
        val defVal = makeDeferredValue(key, userOverrides[key], serverValues[key])
        finalValues[key] = defVal
    }

    override fun slicingValueForKey(key: String): Any? {
        return lock.withLock { slicingValues[key] }
    }

    override fun <T> updateUserOverride(key: String, value: T?) {
        lock.withLock {
            // Passing null removes the override. This only edits the in-memory map; resolved
            // values pick it up at the next `activateFetched`, where it is kept only if the key
            // has a recorded type.
            if (value != null) userOverrides[key] = value
            else userOverrides.remove(key)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> getConfigsValue(key: String): T? {
        // The lock is held only while looking up the deferred value, not while awaiting it. An
        // unknown key gives null, and a value of another type also gives null because of the safe
        // cast.
        return runBlocking { getDeferredValueByAwait(key) } as? T
    }

    private suspend fun getDeferredValueByAwait(key: String): Any? {
        val value = getDeferredValue(key)
        return value?.await()
    }

    private fun getDeferredValue(key: String): Deferred<Any?>? {
        return lock.withLock { finalValues[key] }
    }

    override fun activateFetched(remote: ConfigsRemote) {
        lock.withLock {
            // Replaces the server values with the remote's current values for all of its keys.
            // Overrides for keys with no recorded type are then discarded, every registered key is
            // re-resolved, and the result is saved.
            serverValues = remote.currentValues(remote.keys()) as HashMap<String, Any>
            slicingValues = remote.latestSlicingValues.toMap()
            userOverrides = filterMap(userOverrides)

            finalValues = resolveFinalState(serverValues, userOverrides, configKeys)

            persistState(serverValues, userOverrides, slicingValues)
        }
    }

    override fun updateRemoteValues(remote: ConfigsRemote) {
        // Saves the remote's values without changing the in-memory maps or the resolved values, so
        // they take effect only after a later `loadState`.
        val updatedServerValues = remote.currentValues(remote.keys()) as HashMap<String, Any>
        persistState(updatedServerValues, userOverrides, remote.latestSlicingValues.toMap())
    }

    override fun clear() {
        lock.withLock {
            // After wiping the file, reloading leaves every map empty and clears the resolved
            // values.
            stateStore.removeAll()
            loadState(stateStore)
        }
    }

    private fun filterMap(map: Map<String, Any>): MutableMap<String, Any> {
        val newMap = mutableMapOf<String, Any>()
        map.forEach {
            // Example: with types recorded for "a" only, the overrides {"a": 1, "b": 2} become
            // {"a": 1}.
            if (configTypes.containsKey(it.key)) newMap[it.key] = it.value
        }
        return newMap
    }

    private fun persistConfigTypes() {
        val configTypes = configs.mapValues { it.value.type }
        // With no registered configs, null is stored in place of an empty JSON object.
        val json = if (configTypes.isNotEmpty()) gson.toJson(configTypes) else null

        stateStore.put(CONFIG_TYPES_KEY, json)
    }

    private fun persistState(
        serverValues: Map<String, Any>,
        userOverrides: Map<String, Any>,
        slicingValues: Map<String, Any>
    ) {
        try {
            val serverValuesJson = gson.toJson(serverValues, stringObjectMapType)
            val userOverridesJson = gson.toJson(userOverrides, stringObjectMapType)
            val slicingValuesJson = gson.toJson(slicingValues, stringObjectMapType)
            stateStore.put(SERVER_VALUES_KEY, serverValuesJson)
            stateStore.put(USER_OVERRIDES_KEY, userOverridesJson)
            stateStore.put(SLICING_VALUES_KEY, slicingValuesJson)
        } catch (exception: Exception) {
            // Any serialisation or storage error surfaces as this exception, carrying the three
            // maps being written.
            throw ConfigsPersistenceException(serverValues, userOverrides, slicingValues, exception)
        }
    }

    private fun resolveFinalState(
        serverValues: Map<String, Any>,
        userOverrides: Map<String, Any>,
        keys: Set<String>
    ): HashMap<String, Deferred<Any?>> {
        // Resolve actual values
        return keys
            .associate { it to makeDeferredValue(it, userOverrides[it], serverValues[it]) }
            .toMap(HashMap())
    }

    private fun makeDeferredValue(
        key: String,
        userOverrideValue: Any?,
        serverValue: Any?
    ) =
        configs[key]?.let { number ->
            GlobalScope.async(EmptyCoroutineContext) {
                // User override takes precedence over the server value
                var value = userOverrideValue?.let { number.convert(it) }
                // The server value is used only when there is no override or the override converts
                // to null. Example: override "x" converting to null, with server value 3, resolves
                // to the converted 3.
                if (value == null && serverValue != null) value = number.convert(serverValue)
                value
            }
        } ?: GlobalScope.async(EmptyCoroutineContext) { null }

    private fun loadState(stateStore: PreferenceStore) {
        val persistentSavedServerValues = stateStore.get(SERVER_VALUES_KEY)
        val persistentSavedUserOverrides = stateStore.get(USER_OVERRIDES_KEY)
        val savedConfigTypes = stateStore.get(CONFIG_TYPES_KEY)

        var serverValuesMap: HashMap<String, Any> = hashMapOf()
        var userOverridesMap: HashMap<String, Any> = hashMapOf()
        var configTypesMap: HashMap<String, String> = hashMapOf()

        if (persistentSavedServerValues != null) {
            // Any stored map that is missing stays empty, so a fresh file loads as empty state.
            serverValuesMap = gson.fromJson(persistentSavedServerValues, stringObjectMapType)
        }

        if (persistentSavedUserOverrides != null) {
            userOverridesMap = gson.fromJson(persistentSavedUserOverrides, stringObjectMapType)
        }

        if (savedConfigTypes != null) {
            configTypesMap = gson.fromJson(savedConfigTypes, stringObjectMapType)
        }

        serverValues = serverValuesMap
        userOverrides = userOverridesMap
        configTypes = configTypesMap

        slicingValues = stateStore.get(SLICING_VALUES_KEY)?.let { savedSlicingValuesJson ->
            gson.fromJson<Map<String, Any>>(
                savedSlicingValuesJson,
                object : TypeToken<HashMap<String, Any>>() {}.type
            )
        } ?: emptyMap()

        // This drops resolved values so that `registerConfig` resolves each key again from the
        // newly loaded maps.
        finalValues.clear()
    }

    private fun isFirstLaunchAndUpdate(): Boolean {
        // Migrate old behaviour for is_first_launch per file
        if (stateStore.get(ConfigStore.isFirstLaunchKey) != null) {
            globalStore.isFirstLaunch() // call to ensure it is set in globalStore
            stateStore.remove(ConfigStore.isFirstLaunchKey)
        }

        return globalStore.isFirstLaunch()
    }
}

/**
 * The Gson type for string-keyed maps of arbitrary values. When the target is Any, Gson reads JSON
 * numbers as Double, so saved values come back in Gson's generic types until `convert` is applied.
 */
internal val stringObjectMapType: Type = object : TypeToken<HashMap<String, Any>>() {}.type
