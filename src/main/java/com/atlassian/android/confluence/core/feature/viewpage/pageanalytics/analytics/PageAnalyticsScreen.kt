/*
 * Screen identity under which the logger records screen, track and UI events.
 */
package com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.analytics

import com.atlassian.android.confluence.core.common.analytics.ScreenEvent

object PageAnalyticsScreen : ScreenEvent {
    override val name: String = "pageAnalyticsScreen"
}
