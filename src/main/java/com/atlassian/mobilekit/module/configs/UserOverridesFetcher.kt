/*
 * Supplies user overrides; the map and its values may be null.
 */
package com.atlassian.mobilekit.module.configs

interface UserOverridesFetcher {
    fun fetchUserOverrides(): Map<String, Any?>?
}
