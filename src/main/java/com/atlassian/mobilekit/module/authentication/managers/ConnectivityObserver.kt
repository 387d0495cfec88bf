package com.atlassian.mobilekit.module.authentication.managers

/**
 * Internal helper interface for observing connectivity. **/
internal interface ConnectivityObserver {
    /** Called when the network connection changes */
    fun onConnectionChanged()
}
