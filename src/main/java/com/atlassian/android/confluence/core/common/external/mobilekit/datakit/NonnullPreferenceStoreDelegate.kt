/*
 * Backs a non-null Kotlin property with one preference-store key: reads return the stored value or
 * else the default, and writes put the value under that key.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.datakit

import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NonnullPreferenceStoreDelegate<T : Any>(
    private val key: Key<T>,
    private val store: Lazy<PreferenceStore>,
    private val default: () -> T
) : ReadWriteProperty<Any, T> {

    /**
     * Takes an already-created store and wraps it with lazyOf.
     */
    constructor(
        key: Key<T>,
        store: PreferenceStore,
        default: () -> T
    ) : this(key, lazyOf(store), default)

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        // The default lambda runs again on each read that finds nothing stored, and its result is
        // never saved back.
        return store.value.get(key) ?: default()
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        store.value.put(key, value)
    }
}
