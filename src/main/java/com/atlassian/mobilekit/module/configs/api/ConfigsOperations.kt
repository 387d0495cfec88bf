/*
 * Client operations; connection status can be observed through either a lambda or a
 * ConnectionHandler.
 */
package com.atlassian.mobilekit.module.configs.api

import com.atlassian.mobilekit.module.configs.ConnectionHandler

interface ConfigsOperations {
    fun clear()
    fun invalidate()
    fun whenConnected(callback: (Boolean) -> Unit)
    fun whenConnected(handler: ConnectionHandler)
}
