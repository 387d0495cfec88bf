package com.atlassian.mobilekit.module.configs.remote

interface ConfigsRemote {
    /**
     * Request a fetch of the latest configuration from the remote using the pending slicing values.
     */
    suspend fun doFetch()

    /**
     * The result of the latest fetch of the configuration from the remote.
     */
    suspend fun fetchLatest(): ConfigsRemoteAPIFetchResult

    /**
     * The current set of keys of that this remote provides values for.
     */
    fun keys(): Set<String>

    /**
     * The current values for [keys], leaving out keys without a value.
     */
    fun currentValues(keys: Set<String>): Map<String, Any?>

    /**
     * Set slicing [values] to use for the next remote request.
     */
    fun setSlicingValues(values: Map<String, Any?>)

    /**
     * If the initial request has completed. This doesn't indicate whether the request was successful.
     */
    fun isInitialized(): Boolean

    /**
     * The slicing values used for the latest remote request
     */
    val latestSlicingValues: Map<String, Any>
}
