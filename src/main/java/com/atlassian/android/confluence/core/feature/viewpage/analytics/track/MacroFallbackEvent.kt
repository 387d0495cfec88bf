/*
 * Models the macro fallback analytics events as a sealed hierarchy, so a when over
 * MacroFallbackEvent can be exhaustive; every variant carries the page id, and all but the refresh
 * event also name a macro.
 */
package com.atlassian.android.confluence.core.feature.viewpage.analytics.track

sealed class MacroFallbackEvent {
    abstract val pageId: Long

    data class MacroLoadEvent(
        override val pageId: Long,
        val macroId: String,
        val isSuccessful: Boolean,
        val duration: Long
    ) : MacroFallbackEvent()

    data class MacroViewEvent(
        override val pageId: Long,
        val macroId: String
    ) : MacroFallbackEvent()

    data class MacroRetryEvent(
        override val pageId: Long,
        val macroId: String
    ) : MacroFallbackEvent()

    /**
     * Refresh applies to the whole page, so it has no macroId.
     */
    data class MacroRefreshEvent(override val pageId: Long) : MacroFallbackEvent()

    data class MacroLinkClickedEvent(
        override val pageId: Long,
        val macroId: String
    ) : MacroFallbackEvent()
}
