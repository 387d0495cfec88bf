package com.atlassian.mobilekit.module.datakit.preferencestore

import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property stored in [store] under [key]; it reads null while nothing is stored, and setting null removes it.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> preferenceStoreDelegate(key: Key<T>, store: PreferenceStore): ReadWriteProperty<Any, T?> =
    PreferenceStoreDelegate(key as Key<T?>, store)

/**
 * A property stored in [store] under [key]; it reads [default] while nothing is stored.
 */
fun <T : Any> preferenceStoreDelegate(key: Key<T>, store: PreferenceStore, default: T): ReadWriteProperty<Any, T> =
    NonnullPreferenceStoreDelegate(key, store, default)

/**
 * A property stored in [store] under [key]; while nothing is stored it reads what [default] gives at that time.
 */
fun <T : Any> preferenceStoreDelegate(key: Key<T>, store: PreferenceStore, default: () -> T): ReadWriteProperty<Any, T> =
    object : ReadWriteProperty<Any, T> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T = store.get(key) ?: default()

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            store.put(key, value)
        }
    }
