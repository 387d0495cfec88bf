/*
 * Delegate that reads a key from a preference store and falls back to a fixed default, keeping the
 * property non-null.
 */
package com.atlassian.mobilekit.module.datakit.preferencestore

import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * An alternate delegate to replace [preferenceStoreBacked] that
 * allow us to specify [default] for non-nullable property
 */
class NonnullPreferenceStoreDelegate<T : Any>(
    private val key: Key<T>,
    private val store: Lazy<PreferenceStore>,
    private val default: T,
) : ReadWriteProperty<Any, T> {

    /**
     * Wraps a ready store in lazyOf, so both constructors share the lazy path.
     */
    constructor(key: Key<T>, store: PreferenceStore, default: T) : this(key, lazyOf(store), default)

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        // The default is returned but never written back, so it is reported until setValue stores
        // a value.
        return store.value.get(key) ?: default
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        store.value.put(key, value)
    }
}
