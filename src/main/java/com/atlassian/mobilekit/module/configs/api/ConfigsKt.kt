/*
 * Builds the client at once and starts its configuration in a coroutine, so the returned object
 * can be used before configuration finishes.
 */
@file:JvmName("ConfigsKt")

package com.atlassian.mobilekit.module.configs.api

import android.content.Context

import com.atlassian.mobilekit.module.configs.ConfigsClient

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun Configs(
    context: Context,
    name: String,
    mobileKey: String,
    configureScope: CoroutineScope = GlobalScope,
    enabled: Boolean = true,
    pollTimeSeconds: Double = 900.0,
    backgroundPollingIntervalMillis: Long = Configs.defaultBackgroundPollingIntervalMillis,
    identifierData: () -> Map<String, Any?> = { emptyMap() }
): Configs {
    return ConfigsClient(context, name, enabled)
        .also {
            // identifierData is called inside the launched coroutine, not at call time. With the
            // default GlobalScope, this work is tied to no lifecycle.
            configureScope.launch {
                it.configure(context, mobileKey, identifierData(), pollTimeSeconds, backgroundPollingIntervalMillis)
            }
        }
}
