/*
 * Counterpart of TrackEventLogger for UiEvent, pairing each event with a ScreenEvent through three
 * methods of the same signature.
 */
package com.atlassian.android.confluence.core.common.analytics

interface UiEventLogger {

    fun logUiWithObject(screenEvent: ScreenEvent, uiEvent: UiEvent)

    fun logUiWithContainer(screenEvent: ScreenEvent, uiEvent: UiEvent)

    fun logUiWithContainerAndObject(screenEvent: ScreenEvent, uiEvent: UiEvent)
}
