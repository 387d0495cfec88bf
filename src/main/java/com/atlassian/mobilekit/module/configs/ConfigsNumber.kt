/*
 * Exposes one config key as a Double that is read from the shared State on each access, with the
 * default used when nothing is stored.
 */
package com.atlassian.mobilekit.module.configs

import com.atlassian.mobilekit.module.configs.state.State

internal class ConfigsNumber(
    private val configsKey: String,
    private val defaultValue: Double,
    private val configsState: State
) : ConfigsValue<Double> {
    /**
     * Any Number widens, so an Int 3 becomes 3.0; any other input gives null.
     */
    override suspend fun convert(o: Any?): Double? =
        if (o is Number) o.toDouble() else null

    override val value: Double get() = configsState.getConfigsValue(configsKey) as Double? ?: defaultValue
    override val type: String = "Number"

    override fun identifierForKey(key: String): Any? = configsState.slicingValueForKey(key)
}
