/*
 * Holds an app's name and version, read from an Application or given directly, plus their combined
 * string, which may be null.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.network

import android.app.Application

data class AppInfo(
    private val appName: String,
    private val appVersion: String
) {

    val appNameVersionCombo: String? = appVersionCombo(appName, appVersion)

    constructor(application: Application) : this(
        appName = appName(application),
        appVersion = appVersion(application)
    )
}
