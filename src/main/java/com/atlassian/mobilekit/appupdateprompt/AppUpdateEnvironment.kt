/*
 * Captures the app's version code and the device's Android SDK level as one comparable value, read
 * from the package manager and Build.
 */
package com.atlassian.mobilekit.appupdateprompt

import android.content.Context
import android.os.Build

import androidx.core.content.pm.PackageInfoCompat

data class AppUpdateEnvironment(val versionCode: Int, val osVersion: Int) {

    /**
     * Accepts any Number, such as a Long, and narrows both values with toInt.
     */
    constructor(versionCode: Number, osVersion: Number) : this(versionCode.toInt(), osVersion.toInt())

    internal companion object {
        fun fromContext(context: Context): AppUpdateEnvironment {
            // The long version code is narrowed to an int
            val androidVersion = context.packageManager.getPackageInfo(context.packageName, 0)
                .let { PackageInfoCompat.getLongVersionCode(it) }
                .toInt()
            return AppUpdateEnvironment(androidVersion, Build.VERSION.SDK_INT)
        }
    }
}
