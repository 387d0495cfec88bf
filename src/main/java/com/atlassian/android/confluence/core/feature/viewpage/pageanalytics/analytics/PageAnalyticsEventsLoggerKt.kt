/*
 * Shared string constants that page-analytics events combine into action name, subject, subject id
 * and attribute keys; the JvmName annotation fixes the Java-facing class name to
 * PageAnalyticsEventsLoggerKt.
 */
@file:JvmName("PageAnalyticsEventsLoggerKt")

package com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.analytics

const val ACTION_VIEWED = "viewed"

const val ACTION_CLICKED = "clicked"

const val ACTION_RENDERED = "rendered"

const val ACTION_SUBJECT_BUTTON = "button"

const val ACTION_SUBJECT_PAGE_ANALYTICS = "page-analytics"

const val ACTION_SUBJECT_VIEW_ANALYTICS = "viewAnalytics"

const val ACTION_SUBJECT_PAGE_ANALYTICS_BYLINE = "page-analytics-byline"

const val PAGE_VIEWER_SCREEN = "page-viewers-screen"

const val UPSELL_SCREEN = "upsell-screen"

const val SCREEN_DISPLAYED = "screen-displayed"

const val PAGE_ANALYTICS_TASK = "page-analytics"
