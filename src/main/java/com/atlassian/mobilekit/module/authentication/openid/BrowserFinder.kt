/*
 * Finds installed browser apps by resolving a view intent for an https URL through the package
 * manager. getForcedTargetPackageName returns the package of the default handler only if it passes
 * isBrowser. getBrowsersList returns every matching activity that passes. isBrowser accepts only
 * exported, non-setup-wizard activities whose filter has the VIEW action, a browsable or
 * app-browser category, and no hosts, and declares both http and https.
 */
package com.atlassian.mobilekit.module.authentication.openid

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.TransactionTooLargeException
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

internal class BrowserFinder(
    val application: Application
) {

    fun getForcedTargetPackageName(): String? {
        val pm = application.packageManager
        if (pm != null) {
            // GET_RESOLVED_FILTER fills ResolveInfo.filter, which isBrowser needs; without it
            // every result would be rejected.
            val resolveInfo = application.packageManager.resolveActivity(
                BROWSER_INTENT,
                PackageManager.MATCH_DEFAULT_ONLY or PackageManager.GET_RESOLVED_FILTER
            )

            if (resolveInfo != null && isBrowser(resolveInfo)) {
                return resolveInfo.activityInfo?.packageName
            }
        }
        return null
    }

    fun getBrowsersList(): ArrayList<ResolveInfo> {
        val browsers = ArrayList<ResolveInfo>()
        try {
            val pm = application.packageManager ?: return ArrayList()
            val resolveInfos = pm.queryIntentActivities(
                BROWSER_INTENT,
                PackageManager.MATCH_ALL or PackageManager.GET_RESOLVED_FILTER
            )
            for (resolveInfo in resolveInfos) {
                if (isBrowser(resolveInfo)) {
                    browsers.add(resolveInfo)
                }
            }
        } catch (e: TransactionTooLargeException) {
            // The query throws before anything is added, so an empty list is returned in this
            // case.
            Sawyer.safe.wtf(TAG, e, "Retrieving browsers list failed")
        }
        return browsers
    }

    private fun isBrowser(appInfo: ResolveInfo): Boolean {
        val activityInfo = appInfo.activityInfo
        if (activityInfo != null) {
            val packageName = activityInfo.packageName
            // Substring match, so any package name containing setupwizard is rejected.
            if (packageName != null && packageName.contains(SETUP_WIZARD_PACKAGE)) {
                return false
            }
            if (!activityInfo.exported) {
                return false
            }
        }

        val iFilter = appInfo.filter ?: return false

        if (!iFilter.hasAction(Intent.ACTION_VIEW)) {
            return false
        }
        if (!(
                iFilter.hasCategory(Intent.CATEGORY_BROWSABLE) ||
                    iFilter.hasCategory(Intent.CATEGORY_APP_BROWSER)
            )
        ) {
            return false
        }

        // Has data schemes
        if (iFilter.schemesIterator() == null) {
            return false
        }
        // Has no hosts
        if (iFilter.authoritiesIterator() != null) {
            return false
        }

        // Supports both HTTP and HTTPS
        var httpFound = false
        var httpsFound = false
        val schemes = iFilter.schemesIterator()
        // Returns as soon as both schemes are seen; for example, [http, https] is accepted on the
        // second step, while [https] alone ends the loop and returns false.
        while (schemes.hasNext()) {
            val scheme = schemes.next()
            httpFound = httpFound or (HTTP_SCHEME == scheme)
            httpsFound = httpsFound or (HTTPS_SCHEME == scheme)
            if (httpFound && httpsFound) return true
        }
        return false
    }

    companion object {
        /**
         * The URL only serves to match web-view handlers and is never opened.
         */
        val BROWSER_INTENT = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com"))
        private const val TAG = "BrowserFinder"
        private const val HTTP_SCHEME = "http"
        private const val HTTPS_SCHEME = "https"
        private const val SETUP_WIZARD_PACKAGE = "setupwizard"
    }
}
