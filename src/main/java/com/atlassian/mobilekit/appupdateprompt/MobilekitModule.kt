/*
 * Returns the analytics tracker given at construction and builds a shared-preferences-backed
 * preference store for a context; each preferenceStore call creates a new store instance.
 */
package com.atlassian.mobilekit.appupdateprompt

import android.content.Context

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore

internal class MobilekitModule(private val analyticsTracking: AtlassianAnalyticsTracking) {

    fun atlassianTracker(): AtlassianAnalyticsTracking =
        analyticsTracking

    fun preferenceStore(context: Context): PreferenceStore =
        SharedPreferenceStore(context)
}
