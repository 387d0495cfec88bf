package com.atlassian.android.confluence.core.feature.viewpage.analytics.ui

import com.atlassian.android.confluence.core.common.analytics.UiEvent
import com.atlassian.android.confluence.core.feature.viewpage.analytics.track.MacroFallbackEvent

/**
 * These strings are sent as event fields, so changing one changes what analytics receives.
 */
private const val MACRO = "macro"
private const val CLICKED = "clicked"
private const val LINK = "link"
private const val OPEN_IN_BROWSER = "openInBrowser"
private const val FABRIC_MACRO_FALLBACK = "fabric macro fallback"
private const val PAGE_ID = "pageID"

sealed class MacroFallbackUiEvents : UiEvent {

    data class MacroLinkClicked(private val event: MacroFallbackEvent.MacroLinkClickedEvent) : UiEvent {
        override fun getContainerType(): String = ""

        override fun getContainerId(): String = ""

        /**
         * The macro id is the object id, and the page id travels only in the attribute map under
         * pageID.
         */
        override fun getObjectId(): String = event.macroId

        override fun getAttributeMap(): Map<String, Any> = mapOf(PAGE_ID to event.pageId)

        override fun getTags(): List<String> = listOf(FABRIC_MACRO_FALLBACK)

        override fun getActionName(): String = CLICKED

        override fun getActionSubject(): String = LINK

        override fun getActionSubjectId(): String = OPEN_IN_BROWSER

        override fun getObjectType(): String = MACRO
    }
}
