package com.atlassian.android.confluence.core.common.analytics

/**
 * Tracks and follows along with the current screen being viewed by the user
 */
interface ScreenEvent {
    /**
     * This is the identifier reported for the screen. Each Screen object fixes it as a constant
     * string.
     */
    val name: String
}
