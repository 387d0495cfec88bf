/*
 * Creates typed config values from a key and a default. The default's type picks the overload and
 * so the value's type: a URL default yields ConfigsValue<URL>.
 */
package com.atlassian.mobilekit.module.configs.api

import com.atlassian.mobilekit.module.configs.ConfigsValue

import java.net.URL

interface ConfigsValueMaker {
    fun makeValue(key: String, defaultValue: String): ConfigsValue<String>
    fun makeValue(key: String, defaultValue: Int): ConfigsValue<Int>
    fun makeValue(key: String, defaultValue: Boolean): ConfigsValue<Boolean>
    fun makeValue(key: String, defaultValue: Double): ConfigsValue<Double>
    fun makeValue(key: String, defaultValue: URL): ConfigsValue<URL>
}
