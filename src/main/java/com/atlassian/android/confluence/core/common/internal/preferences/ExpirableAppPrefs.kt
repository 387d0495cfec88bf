/*
 * Contract for reading the database-expiry entry and for storing any expirable String key.
 */
package com.atlassian.android.confluence.core.common.internal.preferences

import com.atlassian.mobilekit.module.datakit.Expirable
import com.atlassian.mobilekit.module.datakit.ExpirableKey

interface ExpirableAppPrefs {

    val userDatabaseExpired: Expirable<String>

    fun put(key: ExpirableKey<String>)

}
