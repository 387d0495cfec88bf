/*
 * Combines screen, track, UI and operational event logging into one tracker type.
 */
package com.atlassian.android.confluence.core.common.analytics

interface ConnieUserTracker : ScreenEventLogger,
    TrackEventLogger,
    UiEventLogger,
    OperationalEventLogger
