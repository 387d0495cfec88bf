// Stand-in for com.atlassian.mobilekit.servicelocator.ContextSearch (Atlassian mobilekit service locator), which is
// not served by any registry: written from its callers in src/main/java.
package com.atlassian.mobilekit.servicelocator

import android.content.Context
import android.content.ContextWrapper

/**
 * Looks up dependencies along a context's chain of wrapped base contexts.
 */
object ContextSearch {

    /**
     * The component of the nearest [DiContext] in the chain whose component is a [type].
     */
    @JvmStatic
    fun <T> getDiContextAsOrNull(context: Context, type: Class<T>): T? {
        var current: Context? = context
        while (current != null) {
            if (current is DiContext) {
                val component = current.getComponent()
                if (type.isInstance(component)) {
                    return type.cast(component)
                }
            }
            current = next(current)
        }
        return null
    }

    @JvmStatic
    fun <T> getDiContextAs(context: Context, type: Class<T>): T =
        getDiContextAsOrNull(context, type)
            ?: throw IllegalArgumentException("No DiContext providing $type found from $context")

    /**
     * The nearest context in the chain that is itself a [type], else the system service that the
     * context hands out under the name of [type].
     */
    @JvmStatic
    fun <T> getAsServiceOrNull(context: Context, type: Class<T>): T? {
        var current: Context? = context
        while (current != null) {
            if (type.isInstance(current)) {
                return type.cast(current)
            }
            current = next(current)
        }
        val service = context.getSystemService(type.name)
        return if (type.isInstance(service)) type.cast(service) else null
    }

    @JvmStatic
    fun <T> getAsService(context: Context, type: Class<T>): T =
        getAsServiceOrNull(context, type)
            ?: throw IllegalArgumentException("No context of $type found from $context")

    private fun next(context: Context): Context? {
        if (context !is ContextWrapper) return null
        val base = context.baseContext
        return if (base === context) null else base
    }
}
