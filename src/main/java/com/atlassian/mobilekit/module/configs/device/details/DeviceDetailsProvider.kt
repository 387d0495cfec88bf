/*
 * Supplies DeviceDetails values from the app's package info, the default locale, a boolean
 * resource and Build constants. Each property is a getter that is computed again on every read,
 * with nothing cached.
 */
package com.atlassian.mobilekit.module.configs.device.details

import android.content.Context
import android.os.Build
import com.atlassian.mobilekit.module.configs.R
import java.util.Locale

internal class DeviceDetailsProvider(private val appContext: Context) : DeviceDetails {
    override val applicationId: String
        get() = appContext.packageName
    override val appVersion: String
        get() = applicationVersion
    override val appVersionCode: Int
        get() = appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionCode
    override val language: String
        get() = Locale.getDefault().displayLanguage
    override val deviceType: String
        get() = devicetype
    override val deviceInfo: String
        get() = "${Build.MANUFACTURER} ${Build.BRAND} ${Build.MODEL}"

    private val applicationVersion: String
        get() {
            val info = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
            return info.versionName
        }

    private val devicetype: String
        get() {
            // The resource flag alone decides the value, which is either "tablet" or "phone".
            val isTablet = appContext.resources.getBoolean(R.bool.configs_android_is_tablet)
            return if (isTablet) "tablet" else "phone"
        }
}
