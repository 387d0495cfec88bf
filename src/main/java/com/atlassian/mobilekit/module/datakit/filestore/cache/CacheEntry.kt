/*
 * Holds a cached value with its size; equality compares both fields.
 */
package com.atlassian.mobilekit.module.datakit.filestore.cache

data class CacheEntry(val value: Any, val size: Int)
