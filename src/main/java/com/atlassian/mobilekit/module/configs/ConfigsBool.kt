/*
 * Exposes one Boolean setting that reads shared state on every access and falls back to its
 * default when the key holds no value; convert accepts only actual Boolean objects.
 */
package com.atlassian.mobilekit.module.configs

import com.atlassian.mobilekit.module.configs.state.State

internal class ConfigsBool(private val configsKey: String,
                  private val defaultValue: Boolean,
                  private val configsState: State) : ConfigsValue<Boolean> {
    override val value: Boolean
        get() {
            val configsValue = configsState.getConfigsValue(configsKey) as Boolean?
            return configsValue ?: defaultValue
        }
    override val type: String
        get() = "Boolean"
    override suspend fun convert(o: Any?): Boolean? {
        return o as? Boolean
    }

    override fun identifierForKey(key: String): Any? = configsState.slicingValueForKey(key)
}
