/*
 * Exposes one integer setting that reads shared state on every access and uses its default when
 * the key is unset.
 */
package com.atlassian.mobilekit.module.configs

import com.atlassian.mobilekit.module.configs.state.State

internal class ConfigsInt(private val configsKey: String,
                 private val defaultValue: Int,
                 private val configsState: State) : ConfigsValue<Int> {
    override val value: Int
        get() {
            val configsValue = configsState.getConfigsValue(configsKey) as Int?
            return configsValue ?: defaultValue
        }
    override val type: String
        get() = "Integer"

    override suspend fun convert(o: Any?): Int? {
        var result: Int? = null
        if (o is Number) {
            val intResult = o.toInt()
            // 3.0 becomes 3 and compares equal, so 3 is kept; 3.5 becomes 3, and 3.0 differs from
            // 3.5, so the result is null.
            result = if (intResult.toDouble() == o.toDouble()) intResult else null
        }
        return result
    }

    override fun identifierForKey(key: String): Any? = configsState.slicingValueForKey(key)
}
