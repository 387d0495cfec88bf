/*
 * Declares a single hook for logging an application-initialized analytics event.
 */
package com.atlassian.android.confluence.core.app

interface ApplicationInitializedAnalyticsTracker {

  fun logApplicationInitializedEvent()
}
