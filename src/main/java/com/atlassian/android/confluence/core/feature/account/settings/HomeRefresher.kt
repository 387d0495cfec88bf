/*
 * Contract for refreshing the home view after switching to a named site.
 */
package com.atlassian.android.confluence.core.feature.account.settings

interface HomeRefresher {
    fun refreshHomeView(switchedSiteName: String)
}
