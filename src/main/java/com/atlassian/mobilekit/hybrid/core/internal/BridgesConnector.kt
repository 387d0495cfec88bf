/*
 * Contract for registering named bridges, looking them up, and exposing them according to window
 * attachment.
 */
package com.atlassian.mobilekit.hybrid.core.internal

interface BridgesConnector {
    fun addBridge(bridge: Bridge)
    fun getBridge(name: String): Bridge?
    fun reconnectBridges(updateFunction: (Bridge) -> Unit)
    fun releaseBridgeDependencies(forceGc: Boolean)
    fun onAttachedToWindow()
    fun onDetachedFromWindow()
}
