/*
 * Reports the device's WebView package. It reads the current WebView package, tags Sentry with its
 * name and version, and logs a WebViewVersionInfo operational event with both values under an
 * unknown screen.
 */
package com.atlassian.android.confluence.core.feature.viewpage.analytics

import android.content.Context

import androidx.webkit.WebViewCompat

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.common.network.qualifier.Unauthenticated

import io.sentry.Sentry

class WebViewVersionTracker(
    private val context: Context,
    @Unauthenticated private val userTracking: ConnieUserTracker
) {
    fun trackWebViewPackageInfo() {
        val versionInfo = WebViewCompat.getCurrentWebViewPackage(context)?.run {
            Sentry.setTag("browser.package", packageName)
            Sentry.setTag("browser.version", versionName)
            mapOf("versionName" to versionName, "packageName" to packageName)
        } ?: mapOf("versionName" to "not_evaluated")
        userTracking.logOperational(
            Screen.Unknown,
            WebViewVersionInfo(versionInfo)
        )
    }
}
