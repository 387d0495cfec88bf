/*
 * Callbacks the macro promise handlers use to report taps to the host.
 */
package com.atlassian.android.confluence.core.feature.viewpage.handler.macro

interface TapMacroEventsListener {
    fun onMacroTappedToLoad(macroId: String)
    fun onMacroTappedToView(macroId: String)
    fun onMacroTappedToRefresh()
}
