package com.atlassian.mobilekit.module.configs

/**
 * A notification, not a query: the connection state arrives as the argument.
 */
interface ConnectionHandler {
    /**
     * Informs whether client is able (true) or not able (false) to connect to Config servers
     */
    fun isConnected(connected: Boolean)
}
