/*
 * Reads app, OS and device details from the given context and the static Build fields each time a
 * property is accessed; nothing is cached.
 */
package com.atlassian.android.confluence.core.feature.feedback.core

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import java.util.Locale

/**
 * The app, device and connectivity details that feedback reports.
 */
class DeviceInfo(private val context: Context) {

    val appName: String
        get() = context.applicationInfo.loadLabel(context.packageManager).toString()

    val appId: String
        get() = context.packageName

    val appVersion: String
        get() = try {
            // versionName can be null, and a null name or a missing package both give an empty
            // string.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }

    val systemVersion: String
        get() = Build.VERSION.RELEASE ?: ""

    val systemName: String
        get() = "Android"

    val deviceName: String
        get() = Build.DEVICE ?: ""

    /**
     * For example, manufacturer "Google" and model "Pixel 7" give "Google Pixel 7".
     */
    val model: String
        get() = "${Build.MANUFACTURER} ${Build.MODEL}"

    val language: String
        get() = Locale.getDefault().toLanguageTag()

    @Suppress("DEPRECATION")
    fun hasConnectivity(): Boolean {
        // Returns false if the service is missing; otherwise it uses the deprecated
        // activeNetworkInfo and gives false when there is no active network.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
