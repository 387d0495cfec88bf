/*
 * Records that sharing was requested from the native share sheet.
 */
package com.atlassian.android.confluence.core.common.ui.intent.share

interface ShareExtensionAnalyticsTracker {

  fun logShareFromNativeShareSheetRequested()
}
