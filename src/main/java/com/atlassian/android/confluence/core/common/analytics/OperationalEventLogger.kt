/*
 * Contract for sending one operational event under a given screen.
 */
package com.atlassian.android.confluence.core.common.analytics

interface OperationalEventLogger {

    fun logOperational(screenEvent: ScreenEvent, operationalEvent: OperationalEvent)
}
