/*
 * Logs a single UI analytics event, a button click tagged with the share extension id, against the
 * native share sheet screen. The builder chain sets the screen, marks the event as UI, and adds
 * the action and subject id before logging.
 */
package com.atlassian.android.confluence.core.common.ui.intent.share

import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking

class DefaultShareExtensionAnalyticsTracker(
  private val analyticsTracker: AtlassianAnalyticsTracking
) : ShareExtensionAnalyticsTracker {

  override fun logShareFromNativeShareSheetRequested() {
    analyticsTracker
      .screenTracker(Screen.NativeShareSheetScreen.name)
      .ui()
      .action(ACTION_NAME, ACTION_SUBJECT)
      .setSubjectId(ACTION_SUBJECT_ID)
      .log()
  }

  /**
   * Fixed fields sent with every event; changing them changes what analytics records.
   */
  companion object {
    const val ACTION_NAME = "clicked"
    const val ACTION_SUBJECT = "button"
    const val ACTION_SUBJECT_ID = "confluenceShareExtension"
  }
}
