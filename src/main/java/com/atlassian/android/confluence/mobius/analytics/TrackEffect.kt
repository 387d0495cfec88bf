/*
 * Effect that carries a TrackEvent with its ScreenEvent and a LogType choice, mirroring UiEffect.
 */
package com.atlassian.android.confluence.mobius.analytics

import com.atlassian.android.confluence.core.common.analytics.ScreenEvent
import com.atlassian.android.confluence.core.common.analytics.TrackEvent

interface TrackEffect {
    val screenEvent: ScreenEvent
    val logType: LogType
    val trackEvent: TrackEvent
}
