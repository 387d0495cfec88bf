package com.atlassian.mobilekit.module.appswitcher.ui.repository

/**
 * Abstraction layer for working with Atlassian apps data
 */
interface AtlassianAppsRepository {

    /**
     * Get list of all existing Atlassian apps
     * @return ArrayList of Atlassian app model objects
     */
    suspend fun getAllAtlassianApps(): ArrayList<AtlassianAppModel>

    /**
     * Get package name of current app
     */
    fun getCurrentProduct(): String
}
