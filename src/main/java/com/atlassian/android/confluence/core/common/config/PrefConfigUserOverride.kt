/*
 * Keeps user overrides for config flags in a PreferenceStore. Every read, write and removal builds
 * a Key from the prefixed flag key and the given class.
 */
package com.atlassian.android.confluence.core.common.config

import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore

class PrefConfigUserOverride(private val preferenceStore: PreferenceStore) :
    ConfigUserOverrides {

    override fun <T> overrideForKey(key: String, type: Class<T>): T? {
        return preferenceStore.get(Key(prefix(key), type))
    }

    override fun <T> addOverrideForKey(key: String, type: Class<T>, value: T) {
        preferenceStore.put(Key(prefix(key), type), value)
    }

    override fun <T> removeOverrideForKey(key: String, type: Class<T>) {
        preferenceStore.remove(Key(prefix(key), type))
    }

    /**
     * For example, "foo" becomes "config_override_foo", which keeps override entries apart from
     * other names in the store.
     */
    private fun prefix(key: String) = "config_override_$key"
}
