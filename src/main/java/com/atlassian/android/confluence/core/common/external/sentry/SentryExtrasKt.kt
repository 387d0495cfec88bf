/*
 * Looks up the installed Google Play services version name; when that package is missing, it logs
 * the failure and returns "NOT_FOUND" instead of throwing.
 */
package com.atlassian.android.confluence.core.common.external.sentry

import android.content.pm.PackageManager
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

private const val GIT_SHA = "GIT_SHA"
private const val GOOGLE_PLAY_SERVICES_VERSION = "GOOGLE_PLAY_SERVICES_VERSION"

private const val PLAY_SERVICES_NOT_FOUND = "NOT_FOUND"

private const val TAG = "DefaultSentryExtras"

internal fun retrievePlayServicesVersionName(packageManager: PackageManager): String =
    try {
        // Flags 0 requests only basic package info, which includes versionName.
        packageManager.getPackageInfo("com.google.android.gms", 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        Sawyer.safe.e(TAG, e, "Unable to retrieve PlayServices version details")
        PLAY_SERVICES_NOT_FOUND
    }
