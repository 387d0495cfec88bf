/*
 * Declares one operation that applies the app-wide night mode from the stored theme preference.
 */
package com.atlassian.android.confluence.core.common.ui.darkmode

interface ApplicationNightModeThemer {
    /**
     * Applies the app wide app theme mode.
     * When no theme preference has been stored yet, the system theme is followed.
     */
    fun setApplicationNightMode()
}
