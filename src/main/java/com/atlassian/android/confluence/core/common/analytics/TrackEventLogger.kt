/*
 * Records a TrackEvent together with the ScreenEvent it belongs to; the three methods take
 * identical arguments and differ only by name.
 */
package com.atlassian.android.confluence.core.common.analytics

interface TrackEventLogger {

    fun logTrackWithObject(screenEvent: ScreenEvent, trackEvent: TrackEvent)

    fun logTrackWithContainer(screenEvent: ScreenEvent, trackEvent: TrackEvent)

    fun logTrackWithContainerAndObject(screenEvent: ScreenEvent, trackEvent: TrackEvent)
}
