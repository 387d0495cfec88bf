/*
 * Effect that carries a UiEvent with its ScreenEvent and a LogType choice.
 */
package com.atlassian.android.confluence.mobius.analytics

import com.atlassian.android.confluence.core.common.analytics.ScreenEvent
import com.atlassian.android.confluence.core.common.analytics.UiEvent

interface UiEffect {
    val screenEvent: ScreenEvent
    val logType: LogType
    val uiEvent: UiEvent
}
