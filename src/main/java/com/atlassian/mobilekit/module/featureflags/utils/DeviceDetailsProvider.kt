/*
 * Builds DeviceDetails for the running app from its package info, the default locale, build
 * constants and the screen configuration. All values are read again on each call, with nothing
 * cached.
 */
package com.atlassian.mobilekit.module.featureflags.utils

import android.content.Context
import android.os.Build
import java.util.Locale

class DeviceDetailsProvider {
    companion object {

        fun from(context: Context): DeviceDetails {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

            val appId = context.packageName
            val appVersion = packageInfo.versionName
            val appVersionCode = packageInfo.versionCode
            val language = Locale.getDefault().displayLanguage
            val deviceType = if (isTablet(context)) "tablet" else "phone"
            val deviceInfo = "${Build.MANUFACTURER} ${Build.BRAND} ${Build.MODEL}"
            val country = Locale.getDefault().country
            val osVersion = Build.VERSION.SDK_INT

            return DeviceDetails(appId, appVersion, appVersionCode, language, deviceType, deviceInfo, country, osVersion)
        }

        /**
         * A smallest width of 600dp or more counts as a tablet, so 600 gives tablet and 599 gives
         * phone; smallest width does not change with rotation.
         */
        private fun isTablet(context: Context): Boolean =
            context.resources.configuration.smallestScreenWidthDp >= 600
    }
}
