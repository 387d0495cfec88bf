/*
 * Declares the calls that report macro fallback analytics; none takes a page id, so any
 * implementation must supply it itself.
 */
package com.atlassian.android.confluence.core.feature.viewpage.analytics.track

private const val TAG = "DefaultMacroFallbackEventsLogger"

interface MacroFallbackEventsLogger {
    fun macroLoadEventStart(macroId: String)

    fun macroLoadEventFinish(macroId: String, isSuccessful: Boolean)

    fun macroViewEvent(macroId: String)

    fun macroRetryLoadEvent(macroId: String)

    fun macroRefreshEvent()

    fun macroLinkClickedUiEvent(macroId: String)
}
