/*
 * Holds the single expirable String key that DefaultExpirableAppPrefs.userDatabaseExpired reads.
 */
package com.atlassian.android.confluence.core.common.internal.preferences

import com.atlassian.mobilekit.module.datakit.ExpirableKey

internal object ConnieExpirablePreferenceKeys {

    val databaseExpiredKey = ExpirableKey("databaseExpired", String::class.java)

}
