/*
 * Keeps app-wide configs state in one shared-preferences file, reached through a single instance
 * that is created on first use. It hands out an instance ID that is generated once and then
 * reused, and a first-launch flag that reads true only once.
 */
package com.atlassian.mobilekit.module.configs.state

import android.content.Context
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore
import java.util.UUID

internal class ConfigStore(context: Context) {

    companion object {

        private val instanceIdKey = Key<String>("instance_id", String::class.java)

        val isFirstLaunchKey = Key<Boolean>("is_first_launch", Boolean::class)

        @Volatile
        private var instance: ConfigStore? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the instance exists, and
         * the second check stops two racing threads from each building a store.
         */
        internal fun getInstance(context: Context): ConfigStore =
            instance ?: synchronized(this) {
                instance ?: ConfigStore(context).also { instance = it }
            }
    }

    private val store: PreferenceStore = SharedPreferenceStore(context, "configs_storage_global")

    internal fun getInstanceID(): String {
        return store.get(instanceIdKey) ?: UUID.randomUUID().toString().also {
            store.put(instanceIdKey, it)
        }
    }

    /**
     * On a fresh store the first call returns true and writes false, so every later call returns
     * false.
     */
    internal fun isFirstLaunch(): Boolean {
        val isFirstLaunch = store.get(isFirstLaunchKey) ?: true
        if (isFirstLaunch) store.put(isFirstLaunchKey, false)
        return isFirstLaunch
    }
}
