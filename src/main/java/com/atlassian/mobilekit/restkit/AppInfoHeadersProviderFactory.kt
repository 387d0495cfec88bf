/*
 * Creates an AppInfoHeadersProvider from the running app's own package, using the package name as
 * the app name and the installed versionName as the version. A null versionName leaves that header
 * out, and a failed package lookup throws NameNotFoundException.
 */
package com.atlassian.mobilekit.restkit

import android.content.Context
import android.content.pm.PackageManager

class AppInfoHeadersProviderFactory {

    companion object {
        @Throws(PackageManager.NameNotFoundException::class)
        fun createFromPackageInfo(context: Context): AppInfoHeadersProvider {
            return AppInfoHeadersProvider(
                appName = context.packageName,
                appVersion = context.packageManager.getPackageInfo(context.packageName, 1).versionName
            )
        }
    }
}
