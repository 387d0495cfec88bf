/*
 * Declares a file-private log tag constant, exposed on the JVM under this class name.
 */
@file:JvmName("FeatureExposedEventsTrackerKt")

package com.atlassian.android.confluence.core.common.analytics

private const val TAG = "DefaultFeatureExposedEventsTracker"
