/*
 * Logs one analytics event when the app has initialized: a tracked "initialized" action on the
 * "application" subject, with subject id "confluence", under the Unknown screen. Its attributes
 * record the app's chosen theme and the system theme, both read from ActiveThemeProvider at the
 * moment the event is logged.
 */
package com.atlassian.android.confluence.core.app

import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.feature.account.theme.ActiveThemeProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking

class DefaultApplicationInitializedAnalyticsTracker(
  private val analyticsTracker: AtlassianAnalyticsTracking,
  private val activeThemeProvider: ActiveThemeProvider
) : ApplicationInitializedAnalyticsTracker {
  override fun logApplicationInitializedEvent() {
    analyticsTracker.screenTracker(Screen.Unknown.name)
      .track()
      .action(ACTION_INITIALIZED, SUBJECT_APPLICATION)
      .setSubjectId(CONFLUENCE)
      .setAttributes(
        mapOf(
          ATTRIBUTE_APP_USER_INTERFACE_STYLE to activeThemeProvider.appThemeValue,
          ATTRIBUTE_USER_INTERFACE_STYLE to activeThemeProvider.systemThemeValue
        )
      )
      .log()
  }

  /**
   * These strings name the event's action, subject and subject id, and serve as the keys for its
   * two attributes.
   */
  companion object {
    const val ACTION_INITIALIZED = "initialized"
    const val SUBJECT_APPLICATION = "application"
    const val ATTRIBUTE_APP_USER_INTERFACE_STYLE = "appUserInterfaceStyle"
    const val ATTRIBUTE_USER_INTERFACE_STYLE = "userInterfaceStyle"
    const val CONFLUENCE: String = "confluence"
  }
}
