/*
 * Exposes one config key as a String that is reread from the shared State on each access, with the
 * default returned when nothing is stored.
 */
package com.atlassian.mobilekit.module.configs

import com.atlassian.mobilekit.module.configs.state.State

internal class ConfigsString(
    private val configsKey: String,
    private val defaultValue: String,
    private val configsState: State
) : ConfigsValue<String> {

    /**
     * Non-string input gives null rather than being turned into text.
     */
    override suspend fun convert(o: Any?): String? = o as? String

    override val value: String get() = configsState.getConfigsValue(configsKey) as String? ?: defaultValue

    override val type: String = "String"

    override fun identifierForKey(key: String): Any? = configsState.slicingValueForKey(key)
}
