package com.atlassian.mobilekit.module.configs.network

interface NetworkClient {
    /** Fetch the flags as a k-v JSON string
     *
     * @key the unique ID for the network client
     */
    suspend fun fetchFlags(key: String): String?
}
