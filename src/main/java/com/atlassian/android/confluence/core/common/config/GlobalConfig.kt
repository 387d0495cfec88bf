package com.atlassian.android.confluence.core.common.config

/**
 * Callers read these switches as plain Booleans.
 */
interface GlobalConfig : Config {
    val useMyActivitiesApiForRecentlyViewed: Boolean

    val mdmEnforceLoginAccount: Boolean

    val savedPagesScreenMigration: Boolean
}
