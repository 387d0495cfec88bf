package com.atlassian.android.confluence.core.common.config

/**
 * Callers read these switches as plain Booleans.
 */
interface GlobalConfig : Config {
    val useMyActivitiesApiForRecentlyViewed: Boolean

    val mdmEnforceLoginAccount: Boolean

    val savedPagesScreenMigration: Boolean

    /**
     * Name of the description flavor of suggested spaces ("noFlavor", "singleFlavor" or
     * "mixedFlavors").
     */
    val suggestedSpaceDescriptionFlavor: String
}
