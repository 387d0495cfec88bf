@file:JvmName("AuthAppChromeConfigKt")

package com.atlassian.mobilekit.appchrome.plugin.auth

import com.atlassian.mobilekit.module.configs.ConfigsValue
import com.atlassian.mobilekit.module.configs.api.Configs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Emits the current value, then waits until [configs] is connected, invalidates the configs
 * if the wait is still active at that moment, and emits the value again.
 *
 * **Caution**
 * the collector of this flow is suspended until a connection is available
 */
internal fun <T> ConfigsValue<T>.asFlowWithInvalidate(configs: Configs): Flow<T> {
    return flow {
        emit(this@asFlowWithInvalidate.valueUsingIO())
        // suspend until connected
        suspendCancellableCoroutine { continuation ->
            configs.whenConnected {
                // invalidate only while still waiting for the connection
                if (continuation.isActive) {
                    configs.invalidate()
                }
                // If the collector was already cancelled, the resumed value is dropped and the
                // empty handler runs instead, so a late connection callback is harmless.
                continuation.resume(Unit) {}
            }
        }
        // and re-emit the value
        emit(this@asFlowWithInvalidate.valueUsingIO())
    }
}

/**
 * Reads the value on the IO dispatcher so a blocking lookup never runs on the collector's thread.
 */
private suspend fun <T> ConfigsValue<T>.valueUsingIO(): T {
    return withContext(Dispatchers.IO) {
        value
    }
}
