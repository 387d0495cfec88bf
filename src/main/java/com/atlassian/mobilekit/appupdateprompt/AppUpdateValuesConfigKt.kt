/*
 * Builds an update environment from identifiers attached to a configs value, yielding null unless
 * both a numeric version code and an OS version are present.
 */
@file:JvmName("AppUpdateValuesConfigKt")

package com.atlassian.mobilekit.appupdateprompt

import com.atlassian.mobilekit.module.configs.ConfigsValue

internal fun AppUpdateEnvironment.Companion.fromConfigsValue(value: ConfigsValue<*>): AppUpdateEnvironment? {
    val versionCode = value.identifierForKey("ATLappVersionCode") as? Number
    // A non-numeric OS string makes toInt throw rather than return null.
    val osVersion = (value.identifierForKey("os") as? String)?.toInt()
    return if (versionCode != null && osVersion != null) {
        AppUpdateEnvironment(versionCode, osVersion)
    } else {
        null
    }
}
