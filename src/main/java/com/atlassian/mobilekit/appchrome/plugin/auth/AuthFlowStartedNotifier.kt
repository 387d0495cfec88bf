package com.atlassian.mobilekit.appchrome.plugin.auth

/**
 * Allows registering callback for authentication flow start.
 */
interface AuthFlowStartedNotifier {
    /**
     * The callback takes no arguments. It only signals that a flow has started.
     */
    fun registerCallback(callback : () -> Unit)
}
