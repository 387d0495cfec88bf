package com.atlassian.mobilekit.module.datakit.preferencestore

import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegate that simplifies properties to Preference Store. This delegate gets and sets values to the [store]
 *
 * @param[key] The key that identifies the value.
 * @param[store] An instance of [PreferenceStore] that will be delegated.
 * @property[getValue] The getter `operator fun getValue(thisRef: Any, property: KProperty<*>)` to reference the instance.
 * @property[setValue] The setter `operator fun setValue(thisRef: Any, property: KProperty<*>, value: T)` to reference the instance.
 */
class PreferenceStoreDelegate<T>(
    private val key: Key<T>,
    private val store: Lazy<PreferenceStore>
) : ReadWriteProperty<Any, T> {

    /**
     * Wraps a ready store so both constructors share the lazy path.
     */
    constructor(key: Key<T>, store: PreferenceStore) : this(key, lazyOf(store))

    /**
     * The store is resolved on first access. Every read and write goes straight to it, and nothing
     * is cached here.
     */
    @Suppress("NOT_DOCUMENTED")
    override fun getValue(thisRef: Any, property: KProperty<*>): T =
        store.value[key]

    @Suppress("NOT_DOCUMENTED")
    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) =
        store.value.put(key, value)
}
