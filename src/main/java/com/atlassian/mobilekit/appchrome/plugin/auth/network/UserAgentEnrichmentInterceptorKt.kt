/*
 * Helpers that build an app name/version string from the Application's package name and its
 * installed version name.
 */
@file:JvmName("UserAgentEnrichmentInterceptorKt")

package com.atlassian.mobilekit.appchrome.plugin.auth.network

import android.app.Application

/**
 * For example, "app" and "1.2" give "app/1.2", while a blank part gives null.
 */
internal fun appVersionCombo(appName: String, appVersion: String): String? = if (appName.isBlank() || appVersion.isBlank()) {
    null
} else {
    "$appName/$appVersion"
}

internal fun appName(application: Application): String = application.packageName.orEmpty()

internal fun appVersion(application: Application): String {
    val appName = appName(application)
    if (appName.isBlank()) {
        return ""
    }
    return application.packageManager
        .getPackageInfo(appName, 0)
        .versionName.orEmpty()
}
