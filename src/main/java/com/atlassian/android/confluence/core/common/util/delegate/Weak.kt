package com.atlassian.android.confluence.core.common.util.delegate

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegate that holds its value through a [WeakReference], so the owner never keeps a view or a
 * listener alive. Reads give null once the value has been collected.
 */
class Weak<T>(initialValue: T? = null) : ReadWriteProperty<Any?, T?> {

    private var reference = WeakReference(initialValue)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = reference.get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        reference = WeakReference(value)
    }
}
