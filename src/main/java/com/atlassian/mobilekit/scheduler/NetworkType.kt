package com.atlassian.mobilekit.scheduler

/**
 * Different types of network conditions for the JobScheduler to wait before executing the job.
 *
 * @see [androidx.work.NetworkType]
 */
enum class NetworkType {
    /**
     * A NetworkRequest requires a network with no specific capabilities.
     */
    NOT_REQUIRED,

    /**
     * A NetworkRequest requires a network with [android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET] capability.
     */
    CONNECTED,

    /**
     * A NetworkRequest requires a network with [android.net.NetworkCapabilities.NET_CAPABILITY_NOT_METERED] capability.
     *
     * By default, this satisfies [android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET] and [android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED] capabilities.
     */
    UNMETERED,

    /**
     * A NetworkRequest requires a network with [android.net.NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING] capability.
     *
     * By default, this satisfies [android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET] and [android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED] capabilities.
     */
    NOT_ROAMING,

    /**
     * A NetworkRequest requires a metered network, one without [android.net.NetworkCapabilities.NET_CAPABILITY_NOT_METERED] capability.
     *
     * By default, this satisfies [android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET] and [android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED] capabilities.
     */
    METERED
}
