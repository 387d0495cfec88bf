/*
 * A single shared exception whose message says page analytics need an upgraded subscription.
 */
package com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.data

object UpgradeSubscriptionException : RuntimeException("Upgrade to view page analytics")
