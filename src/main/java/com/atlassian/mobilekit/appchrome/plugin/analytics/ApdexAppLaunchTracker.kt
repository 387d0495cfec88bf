/*
 * A type with no members that ApdexAppLaunchTrackerProvider hands out, backed by
 * ApdexAppLaunchTrackerImpl.
 */
package com.atlassian.mobilekit.appchrome.plugin.analytics

interface ApdexAppLaunchTracker
