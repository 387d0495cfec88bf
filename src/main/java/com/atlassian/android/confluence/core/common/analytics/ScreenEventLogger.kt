package com.atlassian.android.confluence.core.common.analytics

/**
 * All things related to tracking the current screen being viewed by the user go into this interface.
 *
 * @see ScreenEvent
 */
interface ScreenEventLogger {
    fun logScreen(screenEvent: ScreenEvent)
    /**
     * Attribute values are typed Any, so a null value cannot be put in the map.
     */
    fun logScreenWithAttributes(screenEvent: ScreenEvent, attributes: Map<String, Any>)
}
