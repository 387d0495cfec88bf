/*
 * Exposes one config key as a URL that is read from State on each access, with the default used
 * when the stored value is null.
 */
package com.atlassian.mobilekit.module.configs

import com.atlassian.mobilekit.module.configs.state.State

import java.net.MalformedURLException
import java.net.URL

internal class ConfigsURL(
    private val configsKey: String,
    private val defaultValue: URL,
    private val configsState: State
) : ConfigsValue<URL> {
    /**
     * Only strings are parsed; a malformed string or any other type yields null.
     */
    override suspend fun convert(o: Any?): URL? =
        try {
            if (o is String) URL(o) else null
        } catch (e: MalformedURLException) {
            null
        }

    override val value: URL get() = configsState.getConfigsValue(configsKey) as URL? ?: defaultValue
    override val type: String = "URL"

    override fun identifierForKey(key: String): Any? = configsState.slicingValueForKey(key)
}
