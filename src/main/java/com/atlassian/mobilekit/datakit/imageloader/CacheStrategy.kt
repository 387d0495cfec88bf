/*
 * Pairs a disk caching mode with a flag to skip memory caching.
 */
package com.atlassian.mobilekit.datakit.imageloader

data class CacheStrategy(
        val diskStrategy: DiskStrategy,
        val skipMemory: Boolean = false
)
