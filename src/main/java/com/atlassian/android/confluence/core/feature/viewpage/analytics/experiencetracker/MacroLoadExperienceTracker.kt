/*
 * Contract for reporting the start, success, failure and abort of a macro load.
 */
package com.atlassian.android.confluence.core.feature.viewpage.analytics.experiencetracker

interface MacroLoadExperienceTracker {
    fun logMacroLoadStart()
    fun logMacroLoadSuccess()
    fun logMacroLoadFail(t: Throwable)
    fun logMacroLoadAbort(reason: String)
}
