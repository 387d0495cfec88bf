/*
 * Carries everything AppSwitcherAnalytics.trackEvent needs to pick a tracker path and fill one
 * event.
 */
package com.atlassian.mobilekit.module.appswitcher.analytics

data class AppSwitcherEvent(
    val screen: AppSwitcherScreen,
    val action: AppSwitcherAction,
    val actionSubject: AppSwitcherActionSubject,
    val actionSubjectId: AppSwitcherActionSubjectId,
    val eventType: AppSwitcherEventType,
    val attributes: Map<String, Any> = mapOf()
)
