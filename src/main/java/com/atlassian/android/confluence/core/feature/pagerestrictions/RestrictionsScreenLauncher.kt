package com.atlassian.android.confluence.core.feature.pagerestrictions

import android.app.Activity

/**
 * Responsible for launching Restriction screen.
 */
interface RestrictionsScreenLauncher {
    /**
     * Takes the activity hosting the editor's navigation, plus the draft's key.
     */
    fun showRestrictionsScreen(activity: Activity, draftKey: String)
}
