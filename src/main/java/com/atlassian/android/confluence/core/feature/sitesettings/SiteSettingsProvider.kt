package com.atlassian.android.confluence.core.feature.sitesettings

/**
 * Holds settings for a site/server for a signed in user
 */
interface SiteSettingsProvider {

    fun preload()

    fun getLatestIsLikeEnabled(): Boolean

    fun isLikeEnabled(): Boolean
}
