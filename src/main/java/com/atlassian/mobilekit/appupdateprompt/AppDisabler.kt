/*
 * Declares operations to disable or enable the given components, and to restart the app.
 */
package com.atlassian.mobilekit.appupdateprompt

import android.content.ComponentName

interface AppDisabler {
    fun ensureDisabled(flagComponentNames: List<ComponentName>)

    fun ensureEnabled(flagComponentNames: List<ComponentName>)

    fun restartApp()
}
