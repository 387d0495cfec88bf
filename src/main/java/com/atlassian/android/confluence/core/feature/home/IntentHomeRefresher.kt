/*
 * Restarts the home screen after a site switch by launching HomeActivity on a fresh task, with the
 * new site name passed as an extra.
 */
package com.atlassian.android.confluence.core.feature.home

import android.content.Context
import android.content.Intent

import com.atlassian.android.confluence.core.common.external.android.activity.launchActivity
import com.atlassian.android.confluence.core.feature.account.settings.HomeRefresher

class IntentHomeRefresher(private val context: Context) : HomeRefresher {

    override fun refreshHomeView(switchedSiteName: String) {
        // Android honours FLAG_ACTIVITY_CLEAR_TASK only together with FLAG_ACTIVITY_NEW_TASK. The
        // pair removes the existing activities of the task before HomeActivity starts.
        val intent = HomeActivity.getIntent(context)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("SiteSwitcherSiteNameExtra", switchedSiteName)
        context.launchActivity(intent)
    }
}
