/*
 * Lists the five disk caching modes that a CacheStrategy can carry.
 */
package com.atlassian.mobilekit.datakit.imageloader

enum class DiskStrategy {
    None,
    All,
    Data,
    Resource,
    Auto
}
